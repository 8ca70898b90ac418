/*
 * Mutable, Parcelable state for one image in the editor: its source, caption, selection flag and
 * list position.
 */
package app.imageedit

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.File

@Parcelize
data class ImageEdit(
    var uri: Uri,
    var imageWebUrl: String,
    @JvmField
    var imageDescription: String,
    @JvmField
    var selected: Boolean,
    var position: Int,
    var imageFile: File? = null,

    ) : Parcelable {
        /**
         * Prefers the local file once one is set; otherwise returns the web URL.
         */
        fun getImagePath() = imageFile?.absolutePath ?: imageWebUrl
    }
