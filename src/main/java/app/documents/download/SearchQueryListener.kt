/*
 * Handles the documents search box. Submitting clears and collapses it, while typing starts a
 * delayed search. The search results are added as a source of the view model's searchResults. Each
 * text change cancels the pending job stored on the fragment, so only the last text typed is
 * searched.
 */
package app.documents.download

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import app.documents.source.FolderContentsSource
import com.branelor.app.documents.ui.DocumentsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchQueryListener(private val fragment: DocumentsFragment) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Setting an empty query with submit false clears the box without firing another submit.
        // The true returned below marks the submit as handled.
        with(fragment.searchView!!) {
            clearFocus()
            setQuery("", false)
        }
        fragment.searchItem!!.collapseActionView()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Example: typing "abc" and then "abcd" within 800 ms cancels the "abc" job during its
        // delay, so only "abcd" is searched. Shortening the text to two characters cancels the
        // pending job and starts nothing.
        fragment.documentsJob?.run {
            if (isActive) {
                cancel()
            }
        }
        // Queries shorter than three characters start no search; the search waits for typing to pause.
        if (newText != null && newText.length >= 3) {
            fragment.documentsJob = CoroutineScope(Dispatchers.Main).launch {
                delay(800L)
                fragment.run {
                    documentsViewModel.isLoading.value = false
                    documentsViewModel.searchResults.addSource(
                        FolderContentsSource(
                                documentsViewModel.documentsRepository,
                                newText
                            ).result.asLiveData().map(
                            ResourcePassMapper::apply
                        ),
                        FileListUpdateObserver<Any>(fragment.documentsViewModel)
                    )
                }
            }
        }
        // Returning false leaves the SearchView to its default handling of text changes.
        return false
    }
}
