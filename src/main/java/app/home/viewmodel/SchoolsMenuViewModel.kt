/*
 * Holds the schools menu state as LiveData built from the repository's flows. allSchools mirrors
 * repository.schools, mySchools keeps only checked schools, and visibleSchools follows one or the
 * other as showMySchools changes. The init block also copies a SchoolsMappingFlow over the
 * database's school sections into repository.mutableSchools while viewModelScope lives.
 * SchoolsFlow and SchoolIdFlow transform each upstream value through a wrapping FlowCollector.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.di.AppPreferences
import app.onboarding.BaseViewModel2
import app.organization.model.SchoolsModel
import app.organization.repository.OrganizationViewModel
import app.organization.repository.SchoolsMappingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SchoolsMenuViewModel(
    @JvmField val repository: OrganizationViewModel,
    val sharedPreferencesManager: AppPreferences
) : BaseViewModel2() {
    val allSchools = repository.schools.asLiveData()
    val mySchools = SchoolsFlow(repository.schools).asLiveData()
    /**
     * Written only by the mediator source added in init, and only while it has active observers.
     */
    val visibleSchools = MediatorLiveData<List<SchoolsModel>>()
    val showMySchoolsSource = MutableLiveData<Boolean>()
    val showMySchools: LiveData<Boolean> = showMySchoolsSource
    /**
     * Emits one id per selected school, so a selected school with id 7 yields 7.
     */
    @JvmField val currentSchoolId = SchoolIdFlow(repository.selectedSchool).asLiveData()

    init {
        // Set before the source is added, so the first value the switchMap sees is true and the
        // checked-only list shows first.
        showMySchoolsSource.value = true
        // switchMap drops the previous inner source each time the flag changes, so only the chosen
        // list feeds visibleSchools.
        visibleSchools.addSource(showMySchools.switchMap { showMySchools ->
            if (showMySchools) mySchools.map { schools -> schools } else allSchools.map { schools -> schools }
        }) {
            visibleSchools.value = it
        }
        // Mirror the stored schools into the repository's school list
        val mappingFlow = SchoolsMappingFlow(
            repository.db.observeSchoolSections(),
            repository
        )
        // Collection stops when viewModelScope is cancelled, and each emission replaces the whole
        // list in repository.mutableSchools.
        mappingFlow.onEach {
            repository.mutableSchools.value = it
        }.launchIn(viewModelScope)
    }

    private class SchoolsFlow(
        private val flow: Flow<List<SchoolsModel>>
    ) : Flow<List<SchoolsModel>> {
        override suspend fun collect(collector: FlowCollector<List<SchoolsModel>>) {
            flow.collect(SchoolsFlowCollector(collector))
        }

        private class SchoolsFlowCollector(
            private val collector: FlowCollector<List<SchoolsModel>>
        ) : FlowCollector<List<SchoolsModel>> {

            override suspend fun emit(value: List<SchoolsModel>) {
                // Keeps order and drops unchecked entries: [A checked, B unchecked, C checked]
                // emits [A, C], and an empty list emits an empty list.
                collector.emit(value.filter { it.isChecked })
            }
        }
    }

    /**
     * Maps each upstream SchoolsModel to exactly one Long.
     */
    private class SchoolIdFlow(private val flow: Flow<SchoolsModel>) : Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) {
            flow.collect(SchoolIdFlowCollector(collector))
        }

        private class SchoolIdFlowCollector(
            private val collector: FlowCollector<Long>
        ) : FlowCollector<SchoolsModel> {

            override suspend fun emit(value: SchoolsModel) {
                collector.emit(value.id)
            }
        }
    }
}
