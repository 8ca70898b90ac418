/*
 * Shows the dialog's IdName items in a RecyclerView and binds each row to the shared
 * SelectionViewModel, which handles clicks and checked state. An item with id 0 becomes a header
 * row. Every other item becomes a selectable row, and the view model's single-selection flag
 * decides, when the holder is created, whether that row uses the radio layout or the plain one.
 * getItemViewType returns a layout id, createHolder turns that id into a binding and holder, and
 * onBindViewHolder gives the item to whichever binding the holder carries.
 */
package app.selection.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.calendar.ui.orFalse
import app.selection.dialog.databinding.SelectionDialogListHeaderBinding
import app.selection.dialog.databinding.SelectionDialogListItemBinding
import app.selection.dialog.databinding.SelectionDialogRadioListItemBinding
import com.branelor.core_ui.models.IdName
import com.branelor.granbyma.R

class SelectionAdapter(
    private val viewModel: SelectionViewModel
) : BaseListAdapter<IdName, BaseViewHolder>(DIFF_CALLBACK) {
    // The items the list shows now; the dialog's search box reads it.
    val list: List<IdName> get() = currentList

    /**
     * The layout resource id doubles as the view type, so createHolder can switch on it. For
     * example, an item with id 0L gets the header layout and one with id 5L gets the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).id == 0L) R.layout.selection_dialog_list_header
        else R.layout.selection_dialog_list_item
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is SelectionItemViewHolder -> holder.binding.item = getItem(position)
            is SelectionRadioItemViewHolder -> holder.binding.item = getItem(position)
            is SelectionHeaderViewHolder -> holder.binding.item = getItem(position)
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than the two layouts from getItemViewType throws
        // IllegalStateException.
        return when (viewType) {
            R.layout.selection_dialog_list_item -> {
                // Radio and plain rows share one view type, so the layout a holder gets depends on
                // singleSelectionLive at the moment it is created. The flag must be set before the
                // list first lays out, and changing it later does not rebuild holders already
                // made.
                if (viewModel.singleSelectionLive.value.orFalse()) {
                    val binding: SelectionDialogRadioListItemBinding =
                        SelectionDialogRadioListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    binding.viewModel = viewModel
                    SelectionRadioItemViewHolder(binding)
                } else {
                    val binding: SelectionDialogListItemBinding =
                        SelectionDialogListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    binding.viewModel = viewModel
                    SelectionItemViewHolder(binding)
                }
            }
            R.layout.selection_dialog_list_header -> {
                val binding: SelectionDialogListHeaderBinding =
                    SelectionDialogListHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                binding.viewModel = viewModel
                SelectionHeaderViewHolder(binding)
            }
            else -> throw IllegalStateException()
        }
    }

    companion object {
        /**
         * Rows are matched by id and then compared with equals to decide whether to rebind. For
         * example, the same id with a changed name keeps the row but rebinds it.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IdName>() {
            override fun areItemsTheSame(oldItem: IdName, newItem: IdName) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: IdName, newItem: IdName) =
                oldItem == newItem
        }
    }
}
