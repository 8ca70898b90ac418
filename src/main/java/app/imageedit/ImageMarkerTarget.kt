/*
 * Glide target that shows a loaded bitmap in the editor's crop view. On success it replaces the
 * image shown there. On failure it posts an error notification and asks the activity's view model
 * to remove the image at this edit's position. It reaches into the activity's binding and
 * viewModel, so both must exist when Glide calls back.
 */
package app.imageedit

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import app.calendar.ui.orZero
import app.calendar.ui.showNotification
import com.branelor.granbyma.R
import com.branelor.image_editor.ImageEditorActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageMarkerTarget constructor(
    val activity: ImageEditorActivity,
    val imageEdit: ImageEdit?
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Runs on Main so the view and view model calls happen on the UI thread. lifecycleScope
        // cancels the work if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.binding.root.showNotification(
                message = R.string.loading_image_error,
                isError = true
            )
            // imageEdit is nullable here, so its position goes through orZero before removal.
            activity.viewModel.removeImageEditAt(imageEdit?.position.orZero())
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        with(activity.binding.cropImageView) {
            // clearImage runs before setImageBitmap so the previous image is dropped first.
            clearImage()
            setImageBitmap(resource)
        }
    }
}
