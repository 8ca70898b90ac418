/*
 * RecyclerView adapter that shows one zoomable page per image URL. Each bind starts a Glide bitmap
 * load into a GalleryImageTarget, which then lays out the image in the holder's binding.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageeditor.binding.ZoomBindingBase
import com.bumptech.glide.RequestManager
import com.branelor.granbyma.R
import androidx.databinding.DataBindingUtil

class GalleryAdapter(
    val listOfImages: Array<String>,
    val glideRequests: RequestManager) : RecyclerView.Adapter<GalleryItemViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder {
        return GalleryItemViewHolder(
          DataBindingUtil.inflate<ZoomBindingBase>(
            LayoutInflater.from(parent.context),
              R.layout.gallery_item,
            parent,
            false
          )
        )
    }

    /**
     * position indexes listOfImages directly and stays below getItemCount, which is the array
     * size.
     */
    override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) {
        val imgUrl = listOfImages[position]
        glideRequests
            .asBitmap()
            // Sets the url as the model to load
            .load(imgUrl)
            .into(GalleryImageTarget(holder, holder.binding.zoomImage))
    }

    override fun getItemCount(): Int = listOfImages.size

}
