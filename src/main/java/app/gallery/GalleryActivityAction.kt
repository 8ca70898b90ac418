package app.gallery

import android.os.Bundle
import p.r.n_2

/**
 * Packs an image list and start index under the action id, using the same "images" and "position"
 * keys that GalleryActivityArgs.fromBundle reads.
 */
class GalleryActivityAction(
    val actionId: Int,
    val images: Array<String>,
    val position: Int
) : n_2 {

    override fun b(): Int = actionId

    override fun a(): Bundle {
        val galleryActivityArgs = GalleryActivityArgs(images, position)
        val result = Bundle()
        result.putStringArray("images", galleryActivityArgs.images)
        result.putInt("position", galleryActivityArgs.position)
        return result
    }
}
