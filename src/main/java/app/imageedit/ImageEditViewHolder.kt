/*
 * RecyclerView holder keeping an inflated ThumbnailItemBinding for thumbnails.
 */
package app.imageedit

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ThumbnailItemBinding

class ImageEditViewHolder (
    val binding : ThumbnailItemBinding
) : RecyclerView.ViewHolder(binding.root)
