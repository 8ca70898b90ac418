/*
 * Wraps the see-all row's root view; its binding isn't kept afterwards.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewModelBinding as EventsHomeFeedSeeAllItemBinding

class EventsSeeAllViewHolder(binding: EventsHomeFeedSeeAllItemBinding) :
    RecyclerView.ViewHolder(binding.root)
