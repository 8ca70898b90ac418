/*
 * Shows a paged list of live-feed items in rows inflated from live_feed_list_item, each with a
 * data-bound view pager of images. When an image is tapped, the row's handler receives the image
 * URLs and index. The adapter then asks the view model to navigate to the gallery activity with
 * them. Each bind sets the item and a fresh click handler on the binding, and sizes the pager from
 * the first image's aspect ratio.
 */
package app.feed.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.calendar.ui.dpToPx
import app.databinding.ProfileTabsBindingBase
import app.feed.domain.LiveFeedItem
import app.onboarding.NewsActionHandler
import com.branelor.gallery.GalleryActivity
import com.branelor.granbyma.R

class LiveFeedAdapter(private val viewModel: LiveFeedViewModel) :
    PagedListAdapter<LiveFeedItem, LiveFeedAdapter.LiveFeedViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) {
        val liveFeed = getItem(position)
        // getItem can return null for a position whose data is not loaded; such a row is left
        // unbound.
        if (liveFeed != null) {
            holder.bind(liveFeed) { images, index ->
                viewModel.navigate(
                    GalleryActivity.createFactory(
                        R.id.action_liveFeedFragment_to_liveFeedGalleryActivity,
                        images,
                        index
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedViewHolder =
        LiveFeedViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.live_feed_list_item, parent, false)
        )


    class LiveFeedViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

        private val binding: ProfileTabsBindingBase = DataBindingUtil.bind<ProfileTabsBindingBase>(
            parent
        ).apply {
            // The 12 dp page margin is set once per holder, so recycling the row does not add it
            // again.
            viewPager.setPageTransformer(MarginPageTransformer(12.dpToPx()))
        }


        fun bind(item: LiveFeedItem, action: (Array<String>, Int) -> Unit) {
            binding.setViewModel(item)
            // A new handler is made on each bind, so a recycled row calls the action with the
            // images of its current item.
            val profileModel = NewsActionHandler<Array<String>>()
            profileModel.onBind = action
            binding.setProfileModel(profileModel)

            if (item.liveFeedImages.isNotEmpty()) {
                val liveFeedImage = item.liveFeedImages.first()
                // Height is the first image's height scaled to the screen width, clamped to
                // 160–400 dp. For example, at density 2 on a 1080 px screen, a 1000×500 image
                // gives 540 px, which is kept because it lies between 320 and 800 px. A 1000×2000
                // image gives 2160 px, which is capped to 800 px.
                binding.viewPager.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    (liveFeedImage.height * (Resources.getSystem().displayMetrics.widthPixels.toFloat() / liveFeedImage.width.toFloat())).toInt()
                        .takeIf { it <= 400.dpToPx() && it >= 160.dpToPx() }
                        ?: if ((liveFeedImage.height * (Resources.getSystem().displayMetrics.widthPixels.toFloat() / liveFeedImage.width.toFloat())).toInt() > 400.dpToPx()) 400.dpToPx() else 160.dpToPx()
                )
            }

        }


    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveFeedItem>() {

            override fun areItemsTheSame(
                oldItem: LiveFeedItem,
                newItem: LiveFeedItem
            ): Boolean {
                return oldItem == newItem
            }


            override fun areContentsTheSame(
                oldItem: LiveFeedItem,
                newItem: LiveFeedItem
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
