/*
 * Takes a loaded folder result, puts it on the view model's folder stack, and publishes it as the
 * current search result and selected folder. Loading states are skipped, and every other state
 * must carry non-null data or the !! calls throw.
 */
package app.documents.download

import androidx.lifecycle.Observer
import app.di.Resource
import app.documents.domain.DocumentsFolder

class FileListUpdateObserver<T>(private val viewModel:DocumentsListViewModel) : Observer<Any?>{
                override fun onChanged(t: Any?) {
                    // The unchecked cast relies on only Resource<DocumentsFolder> values reaching
                    // this observer.
                    when (val resource = t as Resource<DocumentsFolder>) {
                        is Resource.Loading -> return
                        else -> {
                            val currentFolders = viewModel.getFolders()

                            // an entry with id -2 is replaced by the loaded one
                            currentFolders.firstOrNull { it.id == -2L }?.let {
                                currentFolders.remove(it)
                                currentFolders.add(resource.data!!)
                            } ?: run {
                                currentFolders.add(resource.data!!)
                            }

                            // The stack is set with value, which is synchronous and main-thread
                            // only, unlike the postValue calls below.
                            viewModel.folderStack.value = currentFolders

                            viewModel.searchResults.postValue(Resource.Success(resource.data!!))
                            viewModel.selectedFolderId.postValue(resource.data!!.id)
                            viewModel.isLoading.postValue(true)
                        }
                    }
                }


}
