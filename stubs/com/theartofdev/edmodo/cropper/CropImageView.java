// Stands in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper), which no
// registry serves: only the nested types and members the image editor and its binding call. It
// crops (to the crop rectangle, the whole image by default) and rotates the bitmap for real, and
// reads the cropShowCropOverlay attribute as the library does (shown unless set false).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelor.granbyma.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** A crop's outcome: the bitmap (getCroppedImageAsync) or the Uri written (saveCroppedImageAsync). */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        public CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public Bitmap getBitmap() { return bitmap; }

        public Uri getUri() { return uri; }

        public Exception getError() { return error; }
    }

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Rect cropRect;
    private boolean showCropOverlay = true;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnCropImageCompleteListener cropListener;
    private OnSetImageUriCompleteListener setUriListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, 0, 0);
            try {
                showCropOverlay = ta.getBoolean(R.styleable.CropImageView_cropShowCropOverlay, showCropOverlay);
            } finally {
                ta.recycle();
            }
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Keeps its own copy: a loader (Glide) may recycle the bitmap it handed over.
        this.bitmap = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.cropRect = null;
        imageView.setImageBitmap(this.bitmap);
    }

    public void clearImage() {
        setImageBitmap(null);
    }

    /** Loads the image (content, file or bare path Uri), then reports to the listener on the main thread. */
    public void setImageUriAsync(Uri uri) {
        Exception error = null;
        // Decodes on the calling thread, unlike the library's background load; only the listener
        // call is posted.
        try (InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            error = e;
        }
        final Exception result = error;
        handler.post(() -> {
            if (setUriListener != null) setUriListener.onSetImageUriComplete(this, uri, result);
        });
    }

    /** The crop window in image pixels; null means the whole image. */
    public void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    public Rect getCropRect() {
        return bitmap == null ? null : cropRect != null ? new Rect(cropRect) : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public boolean isShowCropOverlay() { return showCropOverlay; }

    public void setShowCropOverlay(boolean show) { this.showCropOverlay = show; }

    public Guidelines getGuidelines() { return guidelines; }

    public void setGuidelines(Guidelines guidelines) { this.guidelines = guidelines; }

    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The image cut to the crop window, or null when no image is set. */
    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        if (r == null) return null;
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    public void getCroppedImageAsync() {
        // Crops on the calling thread, unlike the library's background task.
        final Bitmap cropped = getCroppedImage();
        handler.post(() -> {
            if (cropListener != null) cropListener.onCropImageComplete(this, new CropResult(cropped, null, null));
        });
    }

    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality) {
        Exception error = null;
        // Crops and writes on the calling thread, unlike the library.
        Bitmap cropped = getCroppedImage();
        try (OutputStream out = "file".equals(saveUri.getScheme()) || saveUri.getScheme() == null
                ? new FileOutputStream(saveUri.getPath())
                : getContext().getContentResolver().openOutputStream(saveUri)) {
            if (cropped != null) cropped.compress(format, quality, out);
        } catch (Exception e) {
            error = e;
        }
        final Exception result = error;
        handler.post(() -> {
            if (cropListener != null) cropListener.onCropImageComplete(this, new CropResult(null, saveUri, result));
        });
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.cropListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.setUriListener = listener;
    }
}
