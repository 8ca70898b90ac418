/*
 * Supplies the menu rows, built by passing each repository tab through the mapper, and a LiveData
 * the menu observes for selection.
 */
package app.classes.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.classes.data.ClassesRepository
import app.classes.repository.ClassSectionMenuMapper
import app.onboarding.BaseViewModel2

class ClassSectionMenuViewModel(
    @JvmField val classesRepository: ClassesRepository,
    private val mapper: ClassSectionMenuMapper,
) : BaseViewModel2() {

    private val mutableData = MutableLiveData<Any>()

    /**
     * data and sectionSelectedEvent are one MutableLiveData, so a value set on the event reaches
     * observers of data.
     */
    val data: LiveData<Any> = mutableData

    /** Set by a section row's click (ClassItemClickListener); the menu closes on it. */
    @JvmField val sectionSelectedEvent: MutableLiveData<Any> = mutableData

    /**
     * Built once, when the view model is constructed.
     */
    val items = classesRepository
        .tabs
        .map(mapper::toUiModel)
}
