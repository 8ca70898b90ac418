/*
 * Backs the forms screen. It exposes the selected section as organization, fetches a form whenever
 * formUrl changes and publishes only successful fetches as formContents. It also submits field
 * values, with every submit state routed through FormsSubmitAction into submitResults and
 * errorState. The section stream passes through FormsFilterFlow, which drops sections whose id is
 * not positive. Setting formUrl starts no fetch until formContents has an active observer, since
 * the mediator and switchMap only observe their sources while active.
 */
package app.forms.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.di.Resource
import app.forms.data.repository.FormFetcher
import app.forms.data.repository.FormRepository
import app.forms.data.repository.FormSubmitter
import app.forms.field.FormField
import app.onboarding.BaseViewModel2
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import com.google.gson.internal.LinkedTreeMap
import forms.domain.Form
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class FormsViewModel(
    private val repository: FormRepository,
    organizationRepository: OrganizationViewModel
) : BaseViewModel2() {
    /**
     * filterNotNull removes null selections before the id check in FormsFilterEmitter.
     */
    private val selectedFeatureFlow: Flow<SectionModel> = organizationRepository.selectedFeature.filterNotNull()
    private val formsFilterFlow = FormsFilterFlow(selectedFeatureFlow)
    /**
     * The filtered flow is collected only while this LiveData has an active observer, and
     * collection restarts when one returns.
     */
    val organization = formsFilterFlow.asLiveData()

    internal val submitResultData = MutableLiveData<Resource<Any>>()
    val submitResults: LiveData<Resource<Any>> = submitResultData

    private val loadingData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingData

    /**
     * Written by FormsSubmitAction for every submit result, loading too.
     */
    internal val errorResultData = MutableLiveData<Resource<*>>()
    val errorState: LiveData<Resource<*>> = errorResultData

    val formUrl = MutableLiveData<String>()
    private val formContentData = MediatorLiveData<Form>()
    @JvmField
    val formContents: LiveData<Form> = formContentData

    init {
        // Every new form URL starts a fresh fetch; only successful results update the contents
        val fetchResult = formUrl.switchMap {
            FormFetcher(repository, it).result.asLiveData()
        }
        formContentData.addSource(fetchResult) { result ->
            if (result is Resource.Success) {
                // Loading and error results are skipped, so the last successfully fetched form
                // stays in formContents until a new fetch succeeds.
                formContentData.value = result.data
            }
        }
    }

    /**
     * Posts every field's current text under its field name to the form's own url; each state of
     * the request goes through FormsSubmitAction.
     */
    fun submitForm(results: List<FormField>, submitFormUrl: String) {
        // Assigned with value rather than postValue, so submitForm must be called on the main
        // thread.
        loadingData.value = true
        val body = LinkedTreeMap<String, Any>()
        // Duplicate field names overwrite earlier entries: two fields named email send only the
        // second one's text.
        results.forEach { body[it.fieldName] = it.currentText() }
        // The collection is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // Collection runs on viewModelScope's main dispatcher, which lets FormsSubmitAction
            // assign LiveData values directly; a new action object is built for each state.
            FormSubmitter(repository, submitFormUrl, body).result.collect { FormsSubmitAction(this@FormsViewModel)(it) }
        }
    }

    /**
     * Keeps no state of its own, so each collection re-collects the upstream section flow through
     * a fresh emitter.
     */
    private class FormsFilterFlow(private val flow: Flow<SectionModel>) :
            Flow<SectionModel> {
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            flow.collect(FormsFilterEmitter(collector))
        }

        // Passes on only sections with a positive id
        private class FormsFilterEmitter(private val collector: FlowCollector<SectionModel>) :
                FlowCollector<SectionModel> {
            override suspend fun emit(value: SectionModel) {
                // A section with id 0 or -1 is dropped, while one with id 3 is passed on.
                if (value.id > 0) {
                    collector.emit(value)
                }
            }
        }

    }
}
