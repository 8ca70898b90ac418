/*
 * Turns repository flows into UI state for the class menu, mapping classes and wards through the
 * mapper into UI models. Three private Flow wrappers do the mapping lazily, and each one collects
 * its upstream flow again for every collector. Single values are exposed as LiveData. The ward
 * list is held as a StateFlow that starts eagerly in viewModelScope.
 */
package app.tallera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.classes.data.ClassesRepository
import app.classes.model.data.ClassModel
import app.di.provider2.ClassMenuUI as ClassMenuItem
import app.di.provider2.WardUI
import app.di.provider2.WardUiMapper
import app.onboarding.BaseViewModel2
import app.rooms.model.Ward
import app.rooms.repository.RoomsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ClassesMenuViewModel(
    authRepository: AuthRepository,
    val roomsInfoRepository: RoomsRepository,
    @JvmField val classesRepository: ClassesRepository,
    private val mapper: WardUiMapper
) : BaseViewModel2() {
    /**
     * Read once at construction, so later changes to the selected class never reach this field.
     */
    @JvmField val currentClass: ClassModel = classesRepository.selectedClassFlow.value
    @JvmField val classesMenu = ClassMenuFlow(classesRepository.classesFlow, this).asLiveData()
    /**
     * asLiveData collects only while the LiveData is observed, so the fragment's select button
     * sees null until the first ward arrives.
     */
    @JvmField val selectedWard = WardFlow(roomsInfoRepository.ward, this).asLiveData()
    @JvmField val authState = authRepository.serviceUser.asLiveData()
    /**
     * Collection starts as soon as the view model is created and keeps the value current even with
     * no observer; the initial value is an empty list.
     */
    val wardsFlow = WardListFlow(roomsInfoRepository.wards, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Set by a class row's click (MenuClickListener); observers see the read-only view.
     */
    @JvmField val itemClickedEvent = MutableLiveData<Any>()
    val itemClicked: LiveData<Any> = itemClickedEvent

    private class WardFlow(
        private val flow: Flow<Ward>,
        private val viewModel: ClassesMenuViewModel
    ) : Flow<WardUI> {
        override suspend fun collect(collector: FlowCollector<WardUI>) {
            // Each upstream Ward is mapped and emitted in order, with nothing filtered or
            // deduplicated.
            flow.collect { collector.emit(value = viewModel.mapper.toWardUi(it)) }
        }

    }

    private class WardListFlow(
        private val flow: Flow<List<Ward>>,
        private val viewModel: ClassesMenuViewModel
    ) : Flow<List<WardUI>> {

        override suspend fun collect(collector: FlowCollector<List<WardUI>>) {
            flow.collect { collector.emit(value = it.map(viewModel.mapper::toWardUi)) }
        }

    }

    private class ClassMenuFlow(
        private val flow: Flow<List<ClassModel>>,
        private val viewModel: ClassesMenuViewModel
    ) : Flow<List<ClassMenuItem>> {
        override suspend fun collect(collector: FlowCollector<List<ClassMenuItem>>) {
            flow.collect { collector.emit(value = it.map(viewModel.mapper::toClassMenuItem)) }
        }
    }
}
