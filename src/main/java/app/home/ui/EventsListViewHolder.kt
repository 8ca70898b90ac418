/*
 * Holds an event row's binding so onBindViewHolder can set its event.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding as EventsHomeFeedListItemBinding

class EventsListViewHolder(var binding: EventsHomeFeedListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
