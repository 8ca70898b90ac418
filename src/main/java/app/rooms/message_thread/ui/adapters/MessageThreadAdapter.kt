/*
 * Shows a message thread as a list that uses two row layouts. getItemViewType returns 1 when the
 * sender id equals viewModel.currentRoomInfo.id and 0 otherwise, and createHolder turns those
 * codes into the sent and received holders. onBindViewHolder fills each row, hides its timestamp
 * and sets up taps. A tap reveals the timestamp with a bounds animation, and a coroutine in the
 * view model's scope hides it after 3000 ms. List updates are diffed through DIFF_CALLBACK.
 */
package app.rooms.message_thread.ui.adapters

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import app.messages.thread.MessageThreadViewModel
import app.rooms.messagethread.ui.model.MessageUi
import app.rooms.ui.binding.ReceivedMessageListItemBinding
import app.rooms.ui.binding.SentMessageListItemBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Every row binding shares this view model. It also supplies the room id that picks row types and
 * the scope that runs the timestamp timers.
 */
class MessageThreadAdapter(val viewModel: MessageThreadViewModel) :
    BaseRecyclerAdapter<MessageUi>(DIFF_CALLBACK) {

    inner class MessageViewHolder(val binding: ReceivedMessageListItemBinding) :
        BaseViewHolder(binding) {

        /**
         * The listener is set once per holder and looks up the item at adapterPosition at click
         * time, so a recycled holder acts on the message it currently shows.
         */
        init {
            binding.card.setOnClickListener {
                getItem(adapterPosition)?.let {
                    // Nothing happens while the timestamp is already visible, so repeated taps do
                    // not start extra timers.
                    if (binding.timestamp.visibility != View.VISIBLE && it.status != 2) {
                        val viewGroup = binding.root as ViewGroup
                        // The transition has to begin before the visibility change so that
                        // ChangeBounds can animate the row growing.
                        TransitionManager.beginDelayedTransition(viewGroup, ChangeBounds())
                        binding.timestamp.visibility = View.VISIBLE
                        binding.executePendingBindings()
                        // Hide the timestamp again after three seconds
                        viewModel.viewModelScope.launch {
                            delay(3000)
                            binding.timestamp.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    inner class SentMessageViewHolder(val binding: SentMessageListItemBinding) :
        BaseViewHolder(binding)


    override fun getItemViewType(position: Int): Int {
        getItem(position)?.let {
            // For example, if the sender id matches the room id, the result is 1 and the row gets
            // a SentMessageViewHolder.
            return if (it.createdBy.id == viewModel.currentRoomInfo.id) 1 else 0
        }
        throw IllegalStateException()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val baseHolder = holder as BaseViewHolder
        when (baseHolder) {
            is MessageViewHolder -> {
                getItem(position)?.let { message ->
                    baseHolder.binding.setItem(message)
                    // A recycled holder may still show the previous message's timestamp, so every
                    // bind resets it.
                    baseHolder.binding.timestamp.visibility = View.GONE
                    baseHolder.binding.ivAvatar.run {
                        // Example: rows 4 and 5 both come from sender A and row 3 from B. Row 4
                        // shows the avatar and row 5 gets INVISIBLE, which keeps the avatar's
                        // space so the bubbles stay aligned.
                        if (baseHolder.adapterPosition >= 1) {
                            val item = getItem(max(0, baseHolder.adapterPosition - 1))
                            // Only the first message of a run from the same sender shows the avatar
                            visibility = if (item?.createdBy?.id == message.createdBy.id) View.INVISIBLE else View.VISIBLE
                        } else {
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
            is SentMessageViewHolder -> {
                getItem(position)?.let { message ->
                    baseHolder.binding.setMessage(message)
                    baseHolder.binding.timestamp.visibility = View.GONE
                    // The listener is replaced on every bind and captures this message, so the
                    // status it checks is the one the message had when it was bound.
                    baseHolder.binding.card.setOnClickListener {
                        when (message.status) {
                            // A tap on a status 2 message passes it to viewModel.sendEvent.
                            // Statuses other than 2 and 3 ignore the tap.
                            2 -> {
                                viewModel.sendEvent(message)
                            }
                            3 -> {
                                if (baseHolder.binding.timestamp.visibility != View.VISIBLE && message.status != 2) {
                                    val viewGroup = baseHolder.binding.root as ViewGroup
                                    TransitionManager.beginDelayedTransition(viewGroup, ChangeBounds())
                                    baseHolder.binding.timestamp.visibility = View.VISIBLE
                                    baseHolder.binding.executePendingBindings()
                                    // Hide the timestamp again after three seconds
                                    viewModel.viewModelScope.launch {
                                        delay(3000)
                                        baseHolder.binding.timestamp.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The codes here must match getItemViewType: 0 gives a received row and 1 a sent row. Any
     * other code throws.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                MessageViewHolder(
                    ReceivedMessageListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    binding.viewModel = viewModel
                }
            }
            1 -> {
                SentMessageViewHolder(
                    SentMessageListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    binding.viewModel = viewModel
                }
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    companion object {
        /**
         * areContentsTheSame compares whole items for content changes, areItemsTheSame compares ids
         * for identity, so an edited
         * message with the same id updates its row instead of being replaced.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageUi>() {
            override fun areContentsTheSame(
                oldItem: MessageUi,
                newItem: MessageUi,
            ) =
                oldItem == newItem

            override fun areItemsTheSame(
                oldItem: MessageUi,
                newItem: MessageUi,
            ) = oldItem.id == newItem.id
        }
    }
}
