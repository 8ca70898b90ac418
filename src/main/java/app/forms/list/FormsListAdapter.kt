/*
 * Paged RecyclerView adapter that shows FormUI rows from the list view model. Each row binding
 * gets the shared view model once, when it is created, and binding a row only swaps in the form
 * for that position.
 */
package app.forms.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.forms.model.FormUI
import com.branelor.granbyma.R
import app.client.feature.forms.list.databinding.FormsV2ListItemBinding

class FormsListAdapter(
    val viewModel: FormsListViewModel
) : PagedListAdapter<FormUI, FormsListAdapter.FormViewHolder>(object :
    DiffUtil.ItemCallback<FormUI>() {
    /**
     * Rows count as the same item only when the whole FormUI is equal, while their contents count
     * as unchanged whenever the ids match.
     */
    override fun areItemsTheSame(oldItem: FormUI, newItem: FormUI) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FormUI, newItem: FormUI) =
        oldItem.id == newItem.id

}) {

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        // A null item leaves the row's earlier form in place.
        getItem(position)?.let { form ->
            holder.binding.form = form
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<FormsV2ListItemBinding>(
            layoutInflater,
            R.layout.forms_v2_list_item,
            parent,
            false
        )

        binding.viewModel = viewModel

        return FormViewHolder(binding)
    }

    class FormViewHolder(val binding: FormsV2ListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
