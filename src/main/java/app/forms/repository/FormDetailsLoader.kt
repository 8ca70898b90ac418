package app.forms.repository

import app.di.Resource
import app.forms.converter.PositionComparator
import kotlinx.coroutines.flow.FlowCollector
import app.util.safeApiCall

suspend fun FlowCollector<Resource<*>>.loadFormDetails(
    repository: FormsV2Repository,
    formId: String,
) {
    // Loading is emitted first so collectors can show progress before the call.
    emit(Resource.Loading(null))
    val formDetailsResponse =
        safeApiCall {
            repository.api.listFormElements(formId)
        }
    // Success emits the converted elements; any other result is passed on after Loading.
    when (formDetailsResponse) {
        is Resource.Success<*> -> {
            // Convert models

            val elementsList = repository.mapper.convertFormElements(formDetailsResponse.data?.get())
            // rearrange elements based on their position
            if (elementsList.size > 1) {
                // Sorted in place by ascending position; a single element needs no sort.
                elementsList.sortWith(PositionComparator())
            }
            emit(Resource.Success(elementsList))
        }
        else -> emit(formDetailsResponse)
    }
}
