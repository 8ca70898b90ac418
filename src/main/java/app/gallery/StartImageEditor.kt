@file:JvmName("StartImageEditor")
package app.gallery

import androidx.fragment.app.Fragment

/**
 * The named-argument form the attachments sheet calls: opens the image editor on the camera
 * (isForCapture) or the gallery, for at most [limit] images, for a result.
 */
fun startImageEditorActivity(
    fragment: Fragment,
    isForDp: Boolean = false,
    isForCustomUrl: Boolean = false,
    isForCapture: Boolean = false,
    limit: Int = 4,
    requestCode: Int = 200,
) = ImageEditorExtKt.startImageEditorActivity(
    fragment, isForDp || isForCustomUrl, limit > 1, isForCapture, ArrayList<Any>(), limit, requestCode, 0
)
