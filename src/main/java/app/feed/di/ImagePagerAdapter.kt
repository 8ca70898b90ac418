/*
 * Supplies image pages to a RecyclerView-backed pager. Each page is a plain ImageView built in
 * code, and Glide loads its image with a center crop and 16-pixel rounded corners. Tapping a page
 * passes every image URL, plus the tapped index, to the click handler, so the receiver can open a
 * gallery at that image.
 */
package app.feed.di

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.feed.domain.LiveFeedImage
import app.onboarding.NewsActionHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImagePagerAdapter(
    private val context: Context,
    private val images: List<LiveFeedImage>,
    private val clickFunction: NewsActionHandler<Array<String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).apply {
            contentDescription = images[position].altText
            Glide.with(this@ImagePagerAdapter.context).load(images[position].url)
                .transform(CenterCrop(), RoundedCorners(16)).into(this)
            setOnClickListener {
                // The URL array is built from the full images list on each tap, not only when the
                // page is bound.
                clickFunction.onBind(images.map { it.url }.toTypedArray(), position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        return ImageViewHolder(imageView, imageView)
    }

    class ImageViewHolder(imageView: ImageView, itemView: View) : RecyclerView.ViewHolder(itemView)

}
