/*
 * Holds the gallery's navigation arguments, an image URL array and a position, and rebuilds them
 * from a Bundle. Both values are required, and fromBundle rejects a bundle that lacks either one.
 */
package app.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

class GalleryActivityArgs(

    val images: Array<String>,

    val position: Int

) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryActivityArgs) return false
        // Arrays are compared by reference, so two args holding distinct arrays with the same URLs
        // are not equal. hashCode uses the content hash, which still matches for the same array.
        if (images != other.images) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = images.contentHashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "GalleryActivityArgs(images=${images.contentToString()}, position=$position)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryActivityArgs {
            bundle.classLoader = GalleryActivityArgs::class.java.classLoader
            val __images : Array<String>
            // A missing key and a null array both throw IllegalArgumentException, so callers must
            // always supply images.
            if (bundle.containsKey("images")) {
                __images = bundle.getStringArray("images") ?: throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val __position : Int
            // The key must be present. getInt would otherwise return 0, so a missing position is
            // rejected rather than silently becoming 0.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return GalleryActivityArgs(
                    images = __images,
                    position = __position
            )
        }
    }
}
