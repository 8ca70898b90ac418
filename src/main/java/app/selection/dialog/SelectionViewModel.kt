/*
 * Holds the selection dialog's state as LiveData shared by the fragment, adapter rows and layouts.
 * Each mutable value has a read-only LiveData alias, and most are JvmField for data binding.
 */
package app.selection.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branelor.core_ui.models.IdName

class SelectionViewModel : ViewModel() {
    @JvmField val selectedItems = MutableLiveData<MutableList<IdName>>(mutableListOf())
    @JvmField val selectedItemsLive: LiveData<MutableList<IdName>> = selectedItems
    val singleSelection = MutableLiveData<Boolean>()
    @JvmField val singleSelectionLive: LiveData<Boolean> = singleSelection
    private val searchActive = MutableLiveData(false)
    @JvmField val searchActiveLive: LiveData<Boolean> = searchActive
    val minOneSelected = MutableLiveData<Boolean>()
    @JvmField val minOneSelectedLive: LiveData<Boolean> = minOneSelected
    @JvmField val items = MutableLiveData<List<IdName>>()
    val itemsLive: LiveData<List<IdName>> = items

    /**
     * Edits the current list in place and then reassigns it, because an in-place change alone
     * notifies no observer. For example, single selection with [A] and a click on B gives [B].
     * Multi selection with [A, B] and a click on A gives [B]. With minOneSelected and [A],
     * clicking A leaves [A]. Items are matched with equals, and nothing happens while the value is
     * null.
     */
    fun onItemClicked(isSingleSelection: Boolean, minOneSelected: Boolean, item: IdName) {
        selectedItemsLive.value?.let { list ->
            if (!list.contains(item)) {
                if (isSingleSelection) list.clear()
                list += item
            } else if (list.contains(item) && (!minOneSelected || minOneSelected && list.size > 1)) {
                list -= item
            }
            selectedItems.value = list
        }
    }
}
