/*
 * Shows image thumbnails followed by one empty slot for adding another image, with at most
 * maxCount rows. Image rows load their local file, or else their web URL, through Glide with a
 * center crop. The empty slot is bound with its index. Both kinds of row get the view model.
 */
package app.imageedit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ImageItemBinding as EmptyPositionItemBinding
import app.ui.databinding.ThumbnailItemBinding as ImageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ImageEditAdapter(
  private val list: MutableList<ImageEdit>,
  private val viewModel: ImageEditViewModel?,
  private val maxCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * This is the view type of the trailing empty slot. Image rows use 0.
   */
  var emptyPositionType = 1

  override fun getItemViewType(position: Int): Int {
    // With maxCount 5 and 3 images, the count is 4 and position 3 is the empty slot. With 5
    // images, the count is 5, so position 5 is never asked for.
    return if (position == list.size && list.size != maxCount) {
      emptyPositionType
    } else if(position == list.size && list.size == maxCount){
      RecyclerView.NO_POSITION
    } else {
      0
    }
  }

  /**
   * This works out as min(list.size + 1, maxCount). For example, with maxCount 5 and 4 images, 5 <
   * 5 fails, so the count is 5.
   */
  override fun getItemCount()= if((list.size + 1) < maxCount) list.size + 1 else maxCount

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when(holder.itemViewType) {
      0 -> {
        val imageEditor = holder as ImageEditViewHolder
        val imageEdit = list[position]
        imageEdit.apply {
          // Binding writes the row's position into the item, so the item's position follows its
          // current place in the list.
          this.position = position
        }
        imageEditor.binding.item = imageEdit
        // A local file takes precedence over the web URL.
        if(imageEdit.imageFile != null){
          // Local files are loaded with both Glide caches off
          Glide.with(imageEditor.binding.root.context).load(imageEdit.imageFile)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(CenterCrop()).into(imageEditor.binding.thumbnailImage)
        }else{
          Glide.with(imageEditor.binding.root.context).load(imageEdit.imageWebUrl)
            .transform(CenterCrop()).into(imageEditor.binding.thumbnailImage)
        }
        imageEditor.binding.executePendingBindings()
      }
      emptyPositionType -> {
        val choiceViewHolder = holder as ChoiceViewHolder
        choiceViewHolder.binding.index = position
        choiceViewHolder.binding.executePendingBindings()
      }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    val layoutInflater = LayoutInflater.from(parent.context)
    // Any view type other than emptyPositionType inflates an image row.
    return if(viewType == emptyPositionType) {
      ChoiceViewHolder(EmptyPositionItemBinding.inflate(layoutInflater, parent, false)
        .also {
          it.viewModel = viewModel
        })
    } else {
      ImageEditViewHolder(ImageItemBinding.inflate(layoutInflater, parent, false)
        .also {
          it.viewModel = viewModel
        })
    }

  }

}
