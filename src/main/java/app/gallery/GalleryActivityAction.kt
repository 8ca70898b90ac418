/*
 * Navigation action that carries an image URL array and a position to the gallery destination
 * under a caller-given action id.
 */
package app.gallery

import android.os.Bundle
import androidx.navigation.NavDirections

class GalleryActivityAction(
    override val actionId: Int,
    val images: Array<String>,
    val position: Int
) : NavDirections {

    /**
     * Builds a new Bundle on each read, using the same keys that GalleryActivityArgs.fromBundle
     * reads back.
     */
    override val arguments: Bundle get() {
        val galleryActivityArgs = GalleryActivityArgs(images, position)
        val result = Bundle()
        result.putStringArray("images", galleryActivityArgs.images)
        result.putInt("position", galleryActivityArgs.position)
        return result
    }
}
