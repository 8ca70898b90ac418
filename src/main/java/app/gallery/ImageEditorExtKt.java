/*
 * Starts ImageEditorActivity for a result from a Fragment. Each argument whose bit is set in
 * defaultsMask is replaced by its default, and the final values are passed as Intent extras.
 */
package app.gallery;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.branelor.image_editor.ImageEditorActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEditorExtKt {
    public static void startImageEditorActivity(Fragment $this$startImageEditorActivity, boolean isEditing, boolean isMultipleLoad, boolean openCamera, ArrayList images, int maxThumbnailPositions, int requestCode, int defaultsMask) {
        // Each bit of defaultsMask selects the default value of one argument.
        if ((defaultsMask & 1) != 0) {
            isEditing = false;
        }
        if ((defaultsMask & 2) != 0) {
            isMultipleLoad = true;
        }
        if ((defaultsMask & 4) != 0) {
            openCamera = false;
        }
        // With bit 8 set the default empty list is passed on, otherwise the images argument.
        ArrayList imageList;
        if ((defaultsMask & 8) != 0) {
            imageList = new ArrayList<>();
        } else {
            imageList = images;
        }
        // Bit 0x10 selects 4 thumbnail positions and bit 0x20 selects request code 200. Example:
        // defaultsMask 0x3F ignores every passed value and sends false, true, false, an empty
        // list, 4 and code 200.
        int thumbnailPositions = (defaultsMask & 0x10) != 0 ? 4 : maxThumbnailPositions;
        int code = (defaultsMask & 0x20) != 0 ? 200 : requestCode;
        Intrinsics.checkNotNullParameter($this$startImageEditorActivity, "$this$startImageEditorActivity");
        // This check runs after the defaults are applied, so a null images argument passes when
        // bit 8 is set and throws otherwise.
        Intrinsics.checkNotNullParameter(imageList, "images");
        // requireContext() throws IllegalStateException if the fragment is not attached to a
        // context.
        Intent intent = new Intent($this$startImageEditorActivity.requireContext(), ImageEditorActivity.class);
        intent.putExtra("isEditing", isEditing);
        intent.putExtra("isMultipleLoad", isMultipleLoad);
        intent.putExtra("openCamera", openCamera);
        intent.putExtra("images", imageList);
        intent.putExtra("maxThumbnailPositions", thumbnailPositions);
        // The result is delivered to this fragment's onActivityResult with the chosen request
        // code.
        $this$startImageEditorActivity.startActivityForResult(intent, code);
    }
}
