/*
 * Applies one pages load result to PagesViewModel through postValue, so it may run off the main
 * thread; results that are neither success nor error change nothing.
 */
package app.pages.ui

import app.di.Resource
import app.pages.data.model.Page

class PagesLoadAction(val viewModel: PagesViewModel) {
    suspend operator fun invoke(pageResult: Resource<List<Page>>) {
        if (pageResult is Resource.Success) {
            val result: List<Page> = pageResult.data
            viewModel.pagesData.postValue(result)
            // Zero pages posts true, and any other count posts false.
            viewModel.loadingData.postValue(result.isEmpty())
        }
        if (pageResult is Resource.Error) {
            val data = pageResult.data
            val errorCode = pageResult.errorCode
            viewModel.loadingData.postValue(true)
        }
    }
}
