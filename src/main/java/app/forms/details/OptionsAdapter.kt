/*
 * Shows a question's choices in a RecyclerView, either as plain check-box rows or as check-box
 * cards, chosen by selectionMode. Every position reports selectionMode as its view type.
 * onCreateViewHolder inflates the matching binding and hands it the view model. onBindViewHolder
 * sets each row's choice and attaches a fresh click listener. The listeners reach question,
 * viewModel and itemClick through the holder's adapter property, so a tap is forwarded only for
 * the question the view model currently shows.
 */
package app.forms.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.forms.databinding.ChoiceCheckBoxBinding as MultipleOptionListItemBinding
import app.forms.databinding.ChoiceCardCheckBoxBinding as MultipleSelectionItemBinding
import app.quiz.answer.ChoiceItem
import app.quiz.answer.QuestionUI

/**
 * selectionMode must be 1 (plain rows) or 3 (cards); any other value makes onCreateViewHolder
 * throw.
 */
class OptionsAdapter(
    private val selectionMode: Int,
    val question: QuestionUI,
    val viewModel: FormDetailsViewModel,
    val itemClick: (choiceItem: ChoiceItem) -> Unit
) :
    ListAdapter<ChoiceItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class OptionViewHolder(val binding: MultipleOptionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets OptionClickListener reach this adapter's question, view model and itemClick from
         * the holder alone.
         */
        val adapter: OptionsAdapter get() = this@OptionsAdapter
    }

    inner class SelectionViewHolder(val binding: MultipleSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: OptionsAdapter get() = this@OptionsAdapter
    }

    companion object {
        /**
         * Rows are matched by id, so a new ChoiceItem with the same id but different fields
         * rebinds its row in place instead of replacing it.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChoiceItem>() {
            override fun areItemsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem): Boolean =
                oldItem == newItem
        }
    }

    /**
     * All positions share one view type, so one list never mixes rows and cards.
     */
    override fun getItemViewType(position: Int): Int = selectionMode

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptionViewHolder -> {
                val element = getItem(position)
                holder.binding.choiceState = element
                // The listener is replaced on every bind, so a recycled holder never reports the
                // item it showed before.
                holder.binding.singleElementBox.setOnClickListener(
                    OptionClickListener(
                        holder,
                        element
                    )
                )
            }
            is SelectionViewHolder -> {
                val element = getItem(position)
                holder.binding.choiceState = element
                holder.binding.singleElementBox.setOnClickListener(
                    SelectionClickListener(
                        holder,
                        element
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            3 -> {
                val binding = MultipleSelectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel
                holder = SelectionViewHolder(binding)
            }
            1 -> {
                val binding = MultipleOptionListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel
                holder = OptionViewHolder(binding)
            }
            else -> throw IllegalStateException("Illegal view type")
        }
        return holder

    }
}
