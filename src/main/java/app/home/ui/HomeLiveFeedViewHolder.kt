/*
 * Holds a live feed row's binding for HomeFeedAdapter to fill on bind.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveFeedBinding2 as HomeFeedListLiveFeedItemBinding

class HomeLiveFeedViewHolder(var binding: HomeFeedListLiveFeedItemBinding) :
    RecyclerView.ViewHolder(binding.root)
