/*
 * Glide target that puts a loaded bitmap into a gallery item and styles it by orientation.
 * Portrait images get portrait padding and rounded corners through a RoundedBitmapDrawable. Square
 * and landscape images get landscape padding and are shown as a plain bitmap.
 */
package app.gallery

import android.graphics.Bitmap
import android.widget.ImageView
import com.branelor.granbyma.R
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

class GalleryImageTarget(val holder: GalleryItemViewHolder, view: ImageView) :
    BitmapImageViewTarget(view) {

    /**
     * This replaces the base target's setting of the bitmap. A null bitmap leaves the view as it
     * was.
     */
    override fun setResource(imageBitmap: Bitmap?) {
        imageBitmap?.let { bitmap ->
            with(holder) {
                when {
                    // Only images strictly taller than wide count as portrait, so square images
                    // take the landscape branch.
                    bitmap.height > bitmap.width -> {

                        // getDimensionPixelSize rounds the padding to whole pixels, while
                        // getDimension keeps the radius as a float.
                        val imgPadding = binding.root.resources.getDimensionPixelSize(R.dimen.portrait_gallery_image_padding)
                        val cornerRadius = binding.root.resources.getDimension(R.dimen.portrait_gallery_image_rounded_corners)
                        binding.zoomImage.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)

                        binding.zoomImage.setImageDrawable(
                            RoundedBitmapDrawableFactory.create(binding.root.resources, bitmap)
                                .apply {
                                    // Rounds the corners; a radius of 0.05 or less draws with no
                                    // shader, so the corners stay square.
                                    this.cornerRadius = cornerRadius
                                }
                        )
                    }
                    else -> {

                        val imgPadding =
                            binding.root.resources.getDimensionPixelSize(R.dimen.landscape_gallery_image_padding)
                        // Both branches set the padding because a recycled item view may still
                        // carry the other orientation's padding.
                        binding.zoomImage.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)
                        binding.zoomImage.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }
}
