/*
 * Posts answers for a form inside a flow. It emits Loading, runs the call through safeApiCall,
 * then re-emits Success data, or Error with a missing code set to 0; any other result emits
 * nothing after Loading.
 */
package app.forms.repository

import app.calendar.ui.orZero
import app.di.Resource
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import kotlinx.coroutines.flow.FlowCollector
import app.util.safeApiCall

suspend fun FlowCollector<Resource<*>>.submitForm(
    repository: FormsV2Repository,
    formId: String,
    body: SubmitFormBody,
) {
    emit(Resource.Loading(Any()))
    val formsResponse =
        safeApiCall {
            repository.api.submitForm(formId, body)
        }
    if (formsResponse is Resource.Success) {
        emit(Resource.Success(formsResponse.data))
    }
    if (formsResponse is Resource.Error) {
        emit(Resource.Error(formsResponse.data, errorCode = formsResponse.errorCode.orZero()))
    }
}
