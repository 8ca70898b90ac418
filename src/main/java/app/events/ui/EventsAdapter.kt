/*
 * Shows paged events as expandable cards. Each bind fills the card from its event and restores the
 * expanded state kept on the event itself, so recycled cards show the right state. Taps on the
 * card or its arrow go through EventExpandClickListener, while the map, share and calendar buttons
 * only pass the event to the view model. Each committed list is reported to the view model's
 * network state.
 */
package app.events.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.events.data.Event
import com.branelor.granbyma.R

/**
 * Event cards: dates, title, description, time and venue; a tap expands the card and shows its
 * map, share and add-to-calendar buttons, which the view model hands to the fragment.
 */
class EventsAdapter(
    private val viewModel: EventsViewModel,
    val recyclerView: RecyclerView
) : PagedListAdapter<Event, EventsAdapter.EventViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(EventsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // A null item, such as a position not yet loaded, leaves the card as it is.
        val event = getItem(position) ?: return
        val binding = holder.binding
        // Different start and end texts are joined through the events_date_range string; when they
        // are equal, the start date alone is shown.
        binding.tvDate.text = if (event.startDate != event.endDate) {
            binding.root.context.getString(R.string.events_date_range, event.startDate, event.endDate)
        } else {
            event.startDate
        }
        binding.tvTitle.text = event.title
        binding.tvDescription.text = event.description
        // Visibility is set both ways here, so a recycled card never keeps a hidden or shown
        // description or venue from another event.
        binding.tvDescription.isVisible = event.description.isNotEmpty()
        binding.tvTime.text = if (event.allDay) binding.root.context.getString(R.string.all_day) else event.parsedTime
        binding.tvVenue.text = event.venue
        binding.tvVenue.isVisible = event.venue.isNotEmpty()

        // A recycled card shows the expanded state stored on its event.
        binding.tvTitle.maxLines = if (event.expanded) Int.MAX_VALUE else 2
        // Collapsed cards clip title and description to two lines. Expanded cards show all lines,
        // and the arrow is turned over.
        binding.tvDescription.maxLines = if (event.expanded) Int.MAX_VALUE else 2
        binding.groupButtons.isVisible = event.expanded
        binding.expandButton.rotation = if (event.expanded) 180f else 0f

        binding.root.setOnClickListener(EventExpandClickListener(event, this, holder))
        binding.expandButton.setOnClickListener(EventExpandClickListener(event, this, holder))
        binding.btnMaps.setOnClickListener { viewModel.openMaps(event) }
        binding.btnShare.setOnClickListener { viewModel.share(event) }
        binding.btnAddToCalendar.setOnClickListener { viewModel.addToCalendar(event) }
    }

    override fun onCurrentListChanged(previousList: PagedList<Event>?, currentList: PagedList<Event>?) {
        viewModel.networkState.onListCommitted()
    }

    class EventViewHolder(val binding: EventsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Event>() {
            // The same id means the same event; equality then decides whether the card is rebound.
            override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        }
    }
}
