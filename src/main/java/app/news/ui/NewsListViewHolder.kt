/*
 * Binds one news row: sets the data-binding variables, loads the author avatar cropped to a
 * circle, and shows or hides the cover image.
 */
package app.news.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.branelor.granbyma.R
import com.branelor.media.news.ui.model.NewsUI
import app.news.databinding.NewsItemBinding
import app.onboarding.NewsActionHandler
import app.calendar.ui.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class NewsListViewHolder(private val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: NewsUI?, action: (newsArticle: NewsUI) -> Unit) {
        binding.news = data
        // A new handler per bind makes its click callback the action supplied for this row.
        binding.detailModel = NewsActionHandler<NewsUI>().apply { this.onItemSelected = action }
        // Glide shows the placeholder while loading and also when data or its avatar URL is null.
        Glide.with(binding.root.context)
            .load(data?.author_avatar)
            .apply(RequestOptions.circleCropTransform()) // Crop the image into a circle
            .placeholder(R.drawable.ic_default_avatar)
            .into(binding.ivNewsListItemAvatar)

        // Clearing the pending Glide request stops a recycled view from later receiving a previous
        // row's cover; a null or blank URL hides the view.
        if (data?.cover_image.isNullOrBlank()){
            Glide.with(binding.root.context).clear(binding.ivNewsListItemCover)
            binding.ivNewsListItemCover.visibility = View.GONE
        }else{
            binding.ivNewsListItemCover.visibility = View.VISIBLE
            Glide.with(binding.root.context)
                .load(data?.cover_image)
                .transform(CenterCrop(), RoundedCorners(4.dpToPx()))
                .into(binding.ivNewsListItemCover)
        }
        // Applies bindings at once so the row holds its data before RecyclerView measures it.
        binding.executePendingBindings()
    }
}
