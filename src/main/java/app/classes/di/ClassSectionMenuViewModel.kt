package app.classes.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.classes.data.ClassesRepository
import app.classes.repository.ClassSectionMenuMapper
import app.onboarding.BaseViewModel2

/**
 * Exposes the section tabs mapped to menu UI models for the section menu list.
 */
class ClassSectionMenuViewModel(
    private val classesRepository: ClassesRepository,
    private val mapper: ClassSectionMenuMapper,
) : BaseViewModel2() {

    private val mutableData = MutableLiveData<Any>()

    val data: LiveData<Any> = mutableData

    /**
     * Each tab is mapped through the mapper, so name and icon are resource ids, not text or
     * drawables.
     */
    val items = classesRepository
        .tabs
        .map(mapper::toUiModel)
}
