/*
 * After a 20 ms delay, selects the last tab of the folder stack tab bar. delay suspends, so
 * execute must be called from a coroutine.
 */
package app.documents.download

import app.di.Resource
import app.documents.domain.DocumentsFolder
import com.branelor.app.documents.ui.DocumentsFragment
import kotlinx.coroutines.delay

class SelectLastTabTask constructor(
    private val parentListener: DocumentsFragment.TabListener,
    private val resource: Resource<DocumentsFolder>
) {

    suspend fun execute() {
        delay(20L)
        // tabCount - 1 > 0 needs at least two tabs, so with one tab nothing happens. A last tab
        // that is already selected is left alone.
        if (parentListener.fragment.binding.tabFolderStack.tabCount - 1 > 0) {
            parentListener.fragment.binding.tabFolderStack.getTabAt(parentListener.fragment.binding.tabFolderStack.tabCount - 1)
                ?.run {
                    if (!isSelected) {
                        select()
                    }
                }
        }
    }
}
