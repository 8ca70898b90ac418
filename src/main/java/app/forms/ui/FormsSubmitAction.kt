package app.forms.ui

import app.di.Resource

class FormsSubmitAction(val viewModel: FormsViewModel) {
    /**
     * Every result goes to submitResultData; loading states are kept out of the error stream.
     */
    suspend operator fun invoke(result: Resource<Any>) {
        if (result !is Resource.Loading) {
            viewModel.errorResultData.value = result
        }
        viewModel.submitResultData.value = result
    }
}
