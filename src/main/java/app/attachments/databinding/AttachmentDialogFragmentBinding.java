/*
 * Wraps the shared buttons binding inflated from attachment_dialog_fragment and exposes its views
 * under the field names the sheet reads. inflate builds the shared binding, the constructor copies
 * each view reference once, and getRoot returns the inflated root.
 */
package app.attachments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.documents.binding.BaseButtonsBinding;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

/**
 * The attachments sheet's binding under the name the sheet uses: attachment_dialog_fragment binds
 * through app.documents.binding.ButtonsBindingImpl (see com.branelor.attachments.DataBinderMapperImpl).
 */
public final class AttachmentDialogFragmentBinding {
    /**
     * The wrapped binding; the six view fields below point at its views, so both paths reach the
     * same view objects.
     */
    public final BaseButtonsBinding binding;
    public final MaterialButton mtvCamera;
    public final MaterialButton mtvDocument;
    public final MaterialButton mtvLink;
    public final MaterialButton mtvPhotoGallery;
    public final MaterialButton mtvVideoGallery;
    public final TextView tvMax;

    /**
     * Private, so instances come only from inflate.
     */
    private AttachmentDialogFragmentBinding(BaseButtonsBinding binding) {
        this.binding = binding;
        this.mtvCamera = binding.cameraButton;
        this.mtvDocument = binding.documentButton;
        this.mtvLink = binding.linkButton;
        this.mtvPhotoGallery = binding.photoGalleryButton;
        this.mtvVideoGallery = binding.videoGalleryButton;
        this.tvMax = binding.maxView;
    }

    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller must add getRoot() to its
     * own container.
     */
    public static AttachmentDialogFragmentBinding inflate(LayoutInflater inflater) {
        return new AttachmentDialogFragmentBinding(
                DataBindingUtil.inflate(inflater, R.layout.attachment_dialog_fragment, null, false));
    }
}
