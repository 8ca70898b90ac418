/*
 * Shows a fixed list of events followed by one trailing "see all" row, and binds both kinds of row
 * to the same HomeFeedViewModel. Layout ids serve as view types: onCreateViewHolder inflates the
 * matching binding and attaches the view model once, and onBindViewHolder fills only event rows.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.data.Event
import app.databinding.EventItemBinding as EventsHomeFeedListItemBinding
import app.databinding.ViewModelBinding as EventsHomeFeedSeeAllItemBinding
import com.branelor.granbyma.R

class EventsHomeFeedAdapter(
    private val viewModel: HomeFeedViewModel,
    private val events: List<Event>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The extra row is the see-all item. With 3 events there are 4 rows: positions 0 to 2 are
     * events and position 3 is see-all. An empty list still shows the see-all row.
     */
    override fun getItemCount(): Int = events.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == events.size)
            R.layout.events_home_feed_see_all_item
        else R.layout.events_home_feed_list_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.events_home_feed_see_all_item) {
            val binding: EventsHomeFeedSeeAllItemBinding = EventsHomeFeedSeeAllItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.viewModel = viewModel
            EventsSeeAllViewHolder(binding)
        } else {
            val binding: EventsHomeFeedListItemBinding = EventsHomeFeedListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.viewModel = viewModel
            EventsListViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The see-all holder has no per-position data, so it is skipped. Event rows only occur
        // below events.size, so the index is in range.
        if (holder is EventsListViewHolder) {
            val event = events[position]
            holder.binding.news = event
        }
    }
}
