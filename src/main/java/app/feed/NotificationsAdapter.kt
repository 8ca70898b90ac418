/*
 * Shows paged notifications in a RecyclerView. onCreateViewHolder inflates the item layout through
 * data binding and wraps it in a holder, and onBindViewHolder pushes the notification at each
 * position into that binding. The shared diffCallback lets the paging adapter work out which rows
 * changed when a new paged list is submitted.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.DescriptionBindingBase as NotificationsListItemBinding
import app.notifications.local.model.Notification
import com.branelor.granbyma.R

class NotificationsAdapter : PagedListAdapter<Notification, NotificationsAdapter.NotificationViewHolder>(diffCallback) {


    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        // Placeholder positions of the paged list have no item to bind
        if (item != null) {
            holder.binding.apply {
                bindViewModel(item)
                // Applies the bound values now instead of at the next frame, so a recycled row
                // does not briefly draw the previous notification's data.
                executePendingBindings()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself, and a view that
        // already has a parent would throw when added.
        val binding = DataBindingUtil.inflate<NotificationsListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.notifications_list_item,
            parent,
            false
        )

        return NotificationViewHolder(binding)
    }

    class NotificationViewHolder(val binding: NotificationsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<Notification>() {

            override fun areItemsTheSame(
                oldItem: Notification,
                newItem: Notification
            ): Boolean {
                // Identity and content both use Notification equality, so a change to any compared
                // field makes DiffUtil treat the row as removed and reinserted rather than updated
                // in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Notification,
                newItem: Notification
            ): Boolean {
                return oldItem == newItem
            }
        }

    }
}
