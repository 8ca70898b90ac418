/*
 * Passes on only Success language results from the wrapped flow and drops every other Resource
 * state, keeping upstream order without buffering.
 */
package app.organization.repository

import app.di.Resource
import app.organization.model.LanguageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterFlow(
    private val flow: Flow<Resource<List<LanguageModel>>>
) : Flow<Resource<List<LanguageModel>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<LanguageModel>>>) {
        flow.collect {
            if (it is Resource.Success) collector.emit(it)
        }
    }
}
