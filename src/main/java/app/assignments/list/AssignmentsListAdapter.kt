/*
 * Shows a paged list of assignments in a RecyclerView. Each row binding gets the view model and
 * the user value at inflation, then is bound to its item and that item's attachments. Tapping the
 * collapse button, the instructions or the attachments toggles both expansions together and works
 * out again whether the collapse button shows. Rows are matched by id and bound again when the
 * items are no longer equal.
 */
package app.assignments.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import com.branelor.granbyma.R
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.submissions.bindings.AssignmentSubmissionBinding as AssignmentListItemBinding
import assignment.ui.AssignmentUI as AssignmentUI2

class AssignmentsListAdapter(
    private val viewModel: AssignmentsListViewModel
) : PagedListAdapter<AssignmentUI2,RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AssignmentViewHolder. A null item
        // leaves the row as it was last bound.
        val assignmentViewHolder = holder as AssignmentViewHolder
        getItem(position)?.let {
            assignmentViewHolder.binding.setItem(it)
            assignmentViewHolder.binding.attachments.setAttachments(it.attachments)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AssignmentListItemBinding>(LayoutInflater.from(parent.context), R.layout.assignment_list_item, parent, false).also {
            it.viewModel = viewModel
            // The user value is read once, at inflation, so later changes to viewModel.user do not
            // reach rows that already exist.
            it.submission = viewModel.user.value
        }
        return AssignmentViewHolder(binding)
    }

    class AssignmentViewHolder(val binding : AssignmentListItemBinding) : BaseViewHolder(binding) {

        init {
            binding.collapseButton.setOnClickListener {
                updateCollapseVisibility(this)
            }
            binding.instructionsText.setOnClickListener {
                updateCollapseVisibility(this)
            }
            binding.attachments.setOnClickListener {
                updateCollapseVisibility(this)
            }
        }

        companion object {
            fun updateCollapseVisibility(assignmentViewHolder: AssignmentViewHolder) {
                with (assignmentViewHolder.binding) {

                    // Update visibility states
                    attachments.toggleExpanded()
                    instructionsText.toggleExpansion()


                    // The button shows only when there is something to fold, meaning truncated
                    // text or more than one attachment, and the state is not collapsed text with
                    // expanded attachments. For example, truncated text that is collapsed while
                    // attachments are expanded gives GONE.
                    collapseButton.visibility = if (
                        (instructionsText.isTruncated || attachments.hasMultiple)
                        && !(instructionsText.isCollapsed && attachments.expanded)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AssignmentUI2>() {
            // Identity comes from the id alone. areContentsTheSame then uses equals to decide
            // whether a row with the same id must be bound again.
            override fun areItemsTheSame(
                oldItem: AssignmentUI2,
                newItem: AssignmentUI2
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AssignmentUI2,
                newItem: AssignmentUI2
            ) = oldItem == newItem
        }
    }
}
