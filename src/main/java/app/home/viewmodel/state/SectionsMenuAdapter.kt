/*
 * Shows a school's sections as a list whose rows are built with data binding. The fragment hands
 * it new lists through submitList. The diff callback below then works out which rows were added,
 * moved or changed. Every row shares the one menu view model given to the constructor.
 */
package app.home.viewmodel.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.SectionIconBinding as SectionsMenuItemBinding
import app.onboarding.feature.FeatureIcon
import app.organization.model.SectionModel
import com.branelor.granbyma.R

class SectionsMenuAdapter(
    private val viewModel: SectionsMenuViewModel
) : ListAdapter<SectionModel, SectionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.binding.setSection(getItem(position))
        // The row's icon is looked up from the section's icon key through FeatureIcon, rather than
        // being set by the layout binding.
        holder.binding.icon.setImageResource(FeatureIcon.getIcon(getItem(position).icon).iconRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // The view model is bound once, when the row is created. Only the section changes when a
        // row is bound again.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sections_menu_item,
            parent,
            false
        ) as SectionsMenuItemBinding
        binding.setViewModel(viewModel)
        return SectionViewHolder(binding)
    }

    companion object {
        /**
         * Rows are matched as the same item by id alone. Their content counts as unchanged only
         * when equals holds, so a section whose name changes but keeps its id is redrawn in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SectionModel>() {
            override fun areItemsTheSame(
                oldItem: SectionModel,
                newItem: SectionModel
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SectionModel,
                newItem: SectionModel
            ) = oldItem == newItem
        }
    }
}
