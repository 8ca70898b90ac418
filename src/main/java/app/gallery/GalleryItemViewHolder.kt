/*
 * Wraps a gallery item's binding and uses its root as the item view.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.imageeditor.binding.ZoomBindingBase

class GalleryItemViewHolder(val binding: ZoomBindingBase) : RecyclerView.ViewHolder(binding.root)
