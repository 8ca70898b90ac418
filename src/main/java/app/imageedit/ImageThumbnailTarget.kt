/*
 * Glide target that puts a loaded bitmap into the editor's crop view, or on failure notifies the
 * user and removes this edit by position. As a CustomViewTarget, it takes its size from the passed
 * view and ties the request to that view. Its success and failure paths match the marker target's,
 * but imageEdit is non-null, so the position is used directly.
 */
package app.imageedit

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.calendar.ui.showNotification
import com.branelor.granbyma.R
import com.branelor.image_editor.ImageEditorActivity
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageThumbnailTarget(
    val activity: ImageEditorActivity,
    val imageEdit: ImageEdit,
    view: View
) : CustomViewTarget<View, Bitmap>(view) {
    override fun onResourceCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Runs on Main inside lifecycleScope, so the notification and removal run on the UI thread
        // and are cancelled with the activity.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.binding.root.showNotification(
                message = R.string.loading_image_error,
                isError = true
            )
            activity.viewModel.removeImageEditAt(imageEdit.position)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        with(activity.binding.cropImageView) {
            // The crop view is cleared before the new bitmap is set.
            clearImage()
            setImageBitmap(resource)
        }
    }
}
