package app.forms.repository

import app.forms.api.FormsApi
import app.forms.converter.FormMapperUtils
import app.di.Resource
import app.forms.model2.FormV2Element
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.forms.repository.submitForm as postForm

/**
 * Bundles the API and mapper that the loaders use directly.
 */
class FormsV2Repository (val api: FormsApi,val mapper: FormMapperUtils)
{
    /** The form's elements, sorted by position (loadFormDetails). */
    @Suppress("UNCHECKED_CAST")
    fun getElements(formId: String): Flow<Resource<List<FormV2Element>>> =
        flow<Resource<*>> { loadFormDetails(this@FormsV2Repository, formId) }
            .map { it as Resource<List<FormV2Element>> }

    /** Posts the answers to the form with this unique id (see FormSubmitter.kt). */
    fun submitForm(formId: String, body: SubmitFormBody): Flow<Resource<*>> =
        flow<Resource<*>> { postForm(this@FormsV2Repository, formId, body) }
}
