package app.forms.ui

import app.di.Resource

class FormsSubmitAction(val viewModel: FormsViewModel) {
    /**
     * Every result, loading too, goes to errorResultData and submitResultData, so the status icon
     * reads the current send's state rather than an earlier send's result.
     */
    suspend operator fun invoke(result: Resource<Any>) {
        viewModel.errorResultData.value = result
        viewModel.submitResultData.value = result
    }
}
