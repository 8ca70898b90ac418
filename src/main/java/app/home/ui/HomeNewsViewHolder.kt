/*
 * Holds a news row's binding for HomeFeedAdapter to fill on bind.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsArticleBinding as HomeFeedListNewsItemBinding

class HomeNewsViewHolder(var binding: HomeFeedListNewsItemBinding) :
    RecyclerView.ViewHolder(binding.root)
