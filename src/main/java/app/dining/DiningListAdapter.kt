/*
 * Shows dining menu items from a paged list in a RecyclerView, using DiffUtil to match rows by id
 * and compare their contents by equality. Each row binding is inflated once per holder with the
 * shared view model and two text appearance styles, then rebound for each position. Holders are
 * started when attached to the window and stopped when detached.
 */
package app.dining

import android.view.LayoutInflater
import android.view.ViewGroup
import screen.binding.CardBindingBase as DiningListItemBinding
import app.dining.model.DiningMenuItem as Menu
import com.branelor.granbyma.R
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

class DiningListAdapter(private val viewModel: DiningViewModel) :
    PagedListAdapter<Menu, DiningViewHolder>(DIFF_CALLBACK) {


    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Menu> =
            object : DiffUtil.ItemCallback<Menu>() {
                override fun areContentsTheSame(
                    oldItem: Menu,
                    newItem: Menu
                ): Boolean {
                    // Uses DiningMenuItem's equals, so what counts as changed content depends on
                    // how that type defines equality.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: Menu,
                    newItem: Menu
                ): Boolean {
                    // Rows with the same id are treated as one item, so DiffUtil reports an update
                    // instead of a removal plus an insertion.
                    return oldItem.id == newItem.id
                }
            }
    }

    override fun onBindViewHolder(holder: DiningViewHolder, position: Int) {
        // A PagedListAdapter can return null here for a placeholder that has not loaded yet, and
        // that null is passed to the binding unchanged.
        holder.binding.setItem(getItem(position))
        // Applies the binding right away, so a recycled row does not briefly show its previous
        // item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiningViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DiningListItemBinding.inflate(
            inflater,
            parent, false
        )

        // These values are the same for every row, so they are set once when the holder is created
        // rather than on each bind.
        binding.setState(viewModel)
        binding.setSelectedColor(R.style.TextAppearance_Branelor_H4)
        binding.setDefaultColor(R.style.TextAppearance_Branelor_Body1)
        return DiningViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: DiningViewHolder) {
        holder.start()
    }

    override fun onViewDetachedFromWindow(holder: DiningViewHolder) {
        holder.stop()
    }

}
