/*
 * Shows a paged list that mixes live-feed items and news items in a RecyclerView. getItemViewType
 * picks a layout resource id for each item, and onCreateViewHolder uses that id both as the view
 * type and as the layout to inflate. onBindViewHolder then binds by holder class. Taps become
 * navigation actions handed to the view model: the gallery at the tapped image, or news details
 * for the tapped article. Paged list diffs match items by baseId and compare their contents by
 * equality.
 */
package app.feed.combined

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.di.LiveFeedAdapter.LiveFeedViewHolder
import app.feed.domain.LiveFeedItem
import app.feed.model2.BaseIdEntity
import app.news.databinding.NewsItemBinding
import app.news.ui.NewsListViewHolder
import com.branelor.gallery.GalleryActivity
import com.branelor.granbyma.R
import com.branelor.media.news.ui.model.NewsUI

class CombinedFeedAdapter (
    private val viewModel: CombinedFeedViewModel,
    ) : PagedListAdapter<BaseIdEntity, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        private val diffCallback: DiffUtil.ItemCallback<BaseIdEntity> = FeedDiffCallback()
        /**
         * Layout ids double as view type ids, so the two must differ, and onCreateViewHolder
         * inflates straight from the view type.
         */
        private val TYPE_LIVE_FEED = R.layout.live_feed_list_item
        private val TYPE_NEWS = R.layout.news_list_item
    }

    /**
     * Anything that is not a LiveFeedItem, a null item included, is treated as news.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return if (data is LiveFeedItem) {
            TYPE_LIVE_FEED
        } else {
            TYPE_NEWS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveFeedViewHolder -> {
                // A null item binds nothing. The cast relies on getItemViewType having chosen this
                // holder only for LiveFeedItem data.
                getItem(position)?.let { data ->
                    (data as LiveFeedItem).apply {
                        // The click lambda gets the item's images and the tapped index, and passes
                        // both, with the gallery action id, to GalleryActivity.createFactory.
                        holder.bind(
                            this
                           ,
                        ) { images, index ->
                            viewModel.navigate(
                                GalleryActivity.createFactory(
                                    R.id.action_combinedFeed_to_galleryActivity,
                                    images,
                                    index
                                )
                            )
                        }
                    }
                }
            }
            is NewsListViewHolder -> {
                // Items that reach this holder are cast to NewsUI. A LiveFeedItem never gets here,
                // but any other non-news BaseIdEntity would fail the cast.
                getItem(position)?.let { data ->
                    (data as NewsUI).apply {
                        holder.bind(this) { article ->
                            viewModel.navigate(
                                NewsDetailsNavAction(
                                    newsArticle = article

                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the live-feed type gets a plain inflated view. Every other type is inflated through
     * data binding as a news item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_LIVE_FEED -> {
                val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                LiveFeedViewHolder(itemView)
            }
            else -> {
                val binding: NewsItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                NewsListViewHolder(binding)
            }
        }
    }

    /**
     * A matching baseId marks the same item. Full equality then decides whether that item is
     * rebound.
     */
    private class FeedDiffCallback: DiffUtil.ItemCallback<BaseIdEntity>() {
        override fun areContentsTheSame(oldItem: BaseIdEntity, newItem: BaseIdEntity): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: BaseIdEntity, newItem: BaseIdEntity): Boolean =
            oldItem.baseId == newItem.baseId
    }

}
