/*
 * Shows the chat list in a paged RecyclerView. Each row is drawn with one of two layouts, chosen
 * by how many people are in the chat. The view model is attached to each binding once, when the
 * holder is created, so the row can call back into it. The diff callback matches rows by id.
 */
package app.chat.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import app.chat.databinding.ChatItemBindingBase
import app.chat.databinding.ItemMessageBinding
import app.messages.factory.MessageUI
import com.branelor.granbyma.R

class MessagesListAdapter(private val viewModel: MessagesListViewModel) :
    BaseRecyclerAdapter<MessageUI>(diffCallback) {


    /**
     * The layout id doubles as the view type. For example, 2 participants gives the single-chat
     * layout and 3 gives the group layout. A null item, which is a paging placeholder, also gets
     * the single-chat layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.let {
            if (it.totalParticipants < 3) R.layout.messages_list_item else R.layout.messages_list_group_item
        } ?: R.layout.messages_list_item
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Placeholder positions return null and are left unbound, so they keep whatever the holder
        // showed before.
        getItem(position)?.let {
            if (holder is ItemViewHolder) {
                holder.binding.setItem(it)
            } else if (holder is GroupViewHolder) {
                holder.binding.setItem(it)
            }
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than the group layout id, including the one used for placeholders,
        // falls through to the single-chat holder.
        return when (viewType) {
            R.layout.messages_list_group_item -> {
                val binding = ChatItemBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel
                return GroupViewHolder(binding)
            }
            else -> {
                val binding = ItemMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.setPresenter(viewModel)
                return ItemViewHolder(binding)
            }
        }
    }

    class ItemViewHolder(val binding: ItemMessageBinding) : BaseViewHolder(binding)
    class GroupViewHolder(val binding: ChatItemBindingBase) : BaseViewHolder(binding)


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MessageUI>() {
            override fun areItemsTheSame(oldItem: MessageUI, newItem: MessageUI): Boolean {
                return oldItem.id == newItem.id
            }

            // Only id and lastMessage are compared. A change in just the unread count or time, for
            // example, is not treated as changed content and does not rebind the row.
            override fun areContentsTheSame(oldItem: MessageUI, newItem: MessageUI): Boolean {
                return oldItem.id == newItem.id && oldItem.lastMessage == newItem.lastMessage

            }
        }
    }
}
