/*
 * Exposes the pages screen's state. The selected school and section are published as organization
 * and organizationState, each filtered to positive ids. The pages list and loading flag are filled
 * by PagesLoadAction through postValue. The school and section wrappers are stateless Flow
 * implementations that forward each value through an emitter. Each LiveData therefore collects its
 * upstream selection flow only while observed and starts again from the upstream on each new
 * collection.
 */
package app.pages.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.onboarding.BaseViewModel2
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import app.di.providers.PagesRemoteRepository
import app.pages.data.model.Page
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class PagesViewModel(
    val pagesRepository: PagesRemoteRepository,
    organizationRepository: OrganizationViewModel
) : BaseViewModel2() {
    /**
     * No filterNotNull is needed here, since the declared Flow<SchoolsModel> type only accepts a
     * flow of non-null schools.
     */
    private val selectedSchoolFlow: Flow<SchoolsModel> = organizationRepository.selectedSchool
    private val loadingResults = PagesLoadingFlow(selectedSchoolFlow)
    @JvmField val organization = loadingResults.asLiveData()

    private val selectedFeatureFlow: Flow<SectionModel> = organizationRepository.selectedFeature.filterNotNull()
    private val organizationStates = PagesOrganizationFlow(selectedFeatureFlow)
    @JvmField val organizationState = organizationStates.asLiveData()


    /**
     * No sources are added to this mediator, so it acts as a plain holder that PagesLoadAction
     * posts into.
     */
    internal val pagesData = MediatorLiveData<List<Page>>()
    @JvmField val pagesList: LiveData<List<Page>> = pagesData

    /**
     * Starts false, so an observer reads false before any load result arrives.
     */
    internal val loadingData = MutableLiveData<Boolean>(false)
    @JvmField val loadingState: LiveData<Boolean> = loadingData

    private val pageResultData = MutableLiveData<Page>()
    val page: LiveData<Page> = pageResultData


    /**
     * Forwards each school from the wrapped flow through PagesLoadingEmitter before it reaches the
     * collector.
     */
    private class PagesLoadingFlow(private val flow: Flow<SchoolsModel>) :
            Flow<SchoolsModel> {
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            flow.collect(PagesLoadingEmitter(collector))
        }

        // Passes on only schools with a positive id
        private class PagesLoadingEmitter(private val collector: FlowCollector<SchoolsModel>) :
                FlowCollector<SchoolsModel> {
            override suspend fun emit(value: SchoolsModel) {
                // A school with id 0 is dropped, while one with id 12 is passed on.
                if (value.id > 0) {
                    collector.emit(value)
                }
            }
        }

    }

    private class PagesOrganizationFlow(private val flow: Flow<SectionModel>) :
            Flow<SectionModel> {
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            flow.collect(PagesOrganizationEmitter(collector))
        }

        // Passes on only sections with a positive id
        private class PagesOrganizationEmitter(private val collector: FlowCollector<SectionModel>) :
                FlowCollector<SectionModel> {
            override suspend fun emit(value: SectionModel) {
                // The same positive-id rule as for schools, applied to the selected section.
                if (value.id > 0) {
                    collector.emit(value)
                }
            }
        }

    }

}
