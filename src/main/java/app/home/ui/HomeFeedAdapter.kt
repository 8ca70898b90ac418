/*
 * Renders the combined home feed as two kinds of row, news articles and live feed posts, chosen
 * for each item by its source field. Each kind uses its layout id as its view type and inflates
 * its binding with the shared HomeFeedViewModel, which is attached once at creation. On bind, the
 * adapter sets the item, builds a styled line of timeAgo, a separator and the text from theme text
 * appearances, and then shows or hides the row's image. The list is fixed at construction, and the
 * adapter has no method to replace it.
 */
package app.home.ui

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.dpToPx
import app.calendar.ui.orZero
import app.feed.model.CombinedFeed
import com.branelor.granbyma.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.LiveFeedBinding2 as HomeFeedListLiveFeedItemBinding
import app.databinding.NewsArticleBinding as HomeFeedListNewsItemBinding

class HomeFeedAdapter(
    private val feedItems: List<CombinedFeed>,
    private val homeViewModel: HomeFeedViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = feedItems.size

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "article" gives a news row. Any other source value, an empty one
        // included, falls through to the live feed layout.
        return if (feedItems[position].source == "article")
            R.layout.home_feed_list_news_item
        else
            R.layout.home_feed_list_live_feed_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.home_feed_list_news_item) {
            val binding: HomeFeedListNewsItemBinding = HomeFeedListNewsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.viewModel = homeViewModel
            HomeNewsViewHolder(binding)
        } else {
            val binding: HomeFeedListLiveFeedItemBinding = HomeFeedListLiveFeedItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.viewModel = homeViewModel
            HomeLiveFeedViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeNewsViewHolder) {

            // The item is set on the binding first. Every later read goes through binding.news,
            // and the !! relies on this assignment.
            holder.binding.news = feedItems[position]

            // The line text is timeAgo, a space, the middle_dot string, a space and the title.
            // Because timeAgo comes first, its spans start at index 0.
            val fullText = holder.binding.news!!.timeAgo + " " + holder.binding.root.context.getString(
                R.string.middle_dot
            ) + " " + holder.binding.news!!.title
            val spanText: Spannable = SpannableString(fullText)
            val textAppearanceCalloutResId = TypedValue()
            // With resolveRefs true, the theme attribute is followed to the style it points at,
            // and that style's resourceId feeds the TextAppearanceSpan.
            holder.binding.root.context.theme.resolveAttribute(
                R.attr.textAppearanceCallout,
                textAppearanceCalloutResId,
                true
            )
            val textAppearanceCalloutResIdStyle = TextAppearanceSpan(
                holder.binding.root.context, textAppearanceCalloutResId.resourceId
            )
            val textAppearanceBodyResId = TypedValue()
            holder.binding.root.context.theme.resolveAttribute(
                R.attr.textAppearanceBody1,
                textAppearanceBodyResId,
                true
            )
            val textAppearanceBodyResIdStyle = TextAppearanceSpan(
                holder.binding.root.context, textAppearanceBodyResId.resourceId
            )
            // The spans split at timeAgo.length. With timeAgo "5m", the callout style, dark gray
            // color and baseline shift cover indices 0 and 1, and the body style runs from index 2
            // to the end, over the separator and the title.
            spanText.setSpan(
                textAppearanceCalloutResIdStyle,
                0,
                holder.binding.news!!.timeAgo.length.orZero(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val foreground = ForegroundColorSpan(
                holder.binding.root.context.resources.getColor(
                    R.color.darkGray, null
                )
            )

            spanText.setSpan(
                foreground,
                0,
                holder.binding.news!!.timeAgo.length.orZero(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spanText.setSpan(
                textAppearanceBodyResIdStyle,
                holder.binding.news!!.timeAgo.length.orZero(),
                spanText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Moves the time prefix's baseline by a quarter of descent plus ascent. Because ascent
            // is negative, the result is usually negative, which moves the text up.
            val blSpan = BaselineShiftSpan()
            spanText.setSpan(
                blSpan,
                0,
                holder.binding.news!!.timeAgo.length.orZero(),
                0
            )

            holder.binding.tvHomeNewsArticleContextText.text = spanText

            // Visibility is set in both branches because holders are recycled. Without the VISIBLE
            // reset, a row reused after an item with no image would stay hidden.
            if (holder.binding.news!!.coverImage.isEmpty()) {
                holder.binding.ivHomeNewsArticleImage.visibility = View.GONE
            } else {
                holder.binding.ivHomeNewsArticleImage.visibility = View.VISIBLE
                // Glide center-crops the image to the view and rounds its corners by 4 passed
                // through dpToPx.
                Glide.with(holder.binding.root.context)
                    .load(holder.binding.news!!.coverImage)
                    .transform(CenterCrop(), RoundedCorners(4.dpToPx()))
                    .into(holder.binding.ivHomeNewsArticleImage)
            }
            // Applies the pending binding changes now, within this bind, rather than on the next
            // frame.
            holder.binding.executePendingBindings()
        } else if (holder is HomeLiveFeedViewHolder) {

            holder.binding.news = feedItems[position]

            // status holds HTML. API level N and above use the flags overload with legacy mode;
            // older releases use the two-argument overload.
            val htmlString = holder.binding.news!!.status
            val styledText: Spanned
            styledText = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY, null, null)
            } else {
                Html.fromHtml(htmlString, null, null)
            }

            // Adding styledText to a String keeps only its plain text, so the parsed tags' styling
            // is not carried into spanTextLiveFeed. Only the spans set below apply.
            val fullTextLiveFeed = holder.binding.news!!.timeAgo + " " + holder.binding.root.context.getString(
                R.string.middle_dot
            ) + " " + styledText
            val spanTextLiveFeed: Spannable = SpannableString(fullTextLiveFeed)
            val textAppearanceCalloutResId = TypedValue()
            holder.binding.root.context.theme.resolveAttribute(
                R.attr.textAppearanceCallout,
                textAppearanceCalloutResId,
                true
            )
            val textAppearanceCalloutResIdStyle = TextAppearanceSpan(
                holder.binding.root.context, textAppearanceCalloutResId.resourceId
            )
            val textAppearanceBodyResId = TypedValue()
            holder.binding.root.context.theme.resolveAttribute(
                R.attr.textAppearanceBody1,
                textAppearanceBodyResId,
                true
            )
            val textAppearanceBodyResIdStyle = TextAppearanceSpan(
                holder.binding.root.context, textAppearanceBodyResId.resourceId
            )
            // Same split as the news row: the time prefix gets the callout style, color and shift,
            // and everything after it gets the body style.
            spanTextLiveFeed.setSpan(
                textAppearanceCalloutResIdStyle,
                0,
                holder.binding.news!!.timeAgo.length.orZero(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val foregroundLiveFeed = ForegroundColorSpan(
                holder.binding.root.context.resources.getColor(
                    R.color.darkGray, null
                )
            )

            spanTextLiveFeed.setSpan(
                foregroundLiveFeed,
                0,
                holder.binding.news!!.timeAgo.length.orZero(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spanTextLiveFeed.setSpan(
                textAppearanceBodyResIdStyle,
                holder.binding.news!!.timeAgo.length.orZero(),
                spanTextLiveFeed.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val blLiveFeedSpan = BaselineShiftSpan()
            spanTextLiveFeed.setSpan(
                blLiveFeedSpan,
                0,
                holder.binding.news!!.timeAgo.length.orZero(),
                0
            )

            holder.binding.tvHomeLiveFeedContextText.text = spanTextLiveFeed

            // Reads imageLarge rather than coverImage. The same visibility reset for recycled
            // holders applies here.
            if (holder.binding.news!!.imageLarge.isEmpty()) {
                holder.binding.ivHomeLiveFeedImage.visibility = View.GONE
            } else {
                holder.binding.ivHomeLiveFeedImage.visibility = View.VISIBLE
                Glide.with(holder.binding.root.context)
                    .load(holder.binding.news!!.imageLarge)
                    .transform(CenterCrop(), RoundedCorners(4.dpToPx()))
                    .into(holder.binding.ivHomeLiveFeedImage)
            }
        }
    }
}
