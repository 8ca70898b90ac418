/*
 * Observer that resets the folder view model to a single root folder when a folder resource
 * succeeds. Any other resource state goes to searchResults unchanged.
 */
package app.documents.download

import androidx.lifecycle.Observer
import app.di.Resource
import app.documents.domain.DocumentsFolder

internal class DocumentsListObserver<T>(private val viewModel: DocumentsListViewModel) :
    Observer<T> {
    override fun onChanged(t: T) {
        (t as Resource<DocumentsFolder>).run {
            when (this) {
                is Resource.Success -> {
                    // The folder's id is overwritten with -1 in place, so hasSelectedFolder reads
                    // false for it, since -1 is not above 0.
                    val folder = data.apply {
                        id = -1L
                    }
                    // postValue is delivered later on the main thread, so the two values set
                    // directly below change before the stack does.
                    viewModel.folderStack.postValue(MutableList(1) {
                        folder
                    })
                    viewModel.selectedFolderId.value =
                        folder.id
                    viewModel.searchResults.value =
                        Resource.Success(folder)
                }
                else -> {
                    viewModel.searchResults.value = this
                }
            }
            viewModel.isLoading.value = this !is Resource.Loading
        }
    }
}
