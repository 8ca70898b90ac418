/*
 * Holds the views of a button panel for adding attachments: five material buttons for camera,
 * document, link, photo gallery and video gallery, plus a max label. The subclass pulls these
 * views from the inflated layout and passes them through the constructor. After that the fields
 * never change. There are no bound variables, so nothing is rebound into these views.
 */
package app.documents.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MaterialButton cameraButton;
    public final MaterialButton documentButton;
    public final MaterialButton linkButton;
    public final TextView maxView;
    public final MaterialButton photoGalleryButton;
    public final MaterialButton videoGalleryButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton cameraButton, MaterialButton documentButton, MaterialButton linkButton, MaterialButton photoGalleryButton, MaterialButton videoGalleryButton, TextView maxView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraButton = cameraButton;
        this.documentButton = documentButton;
        this.linkButton = linkButton;
        this.photoGalleryButton = photoGalleryButton;
        this.videoGalleryButton = videoGalleryButton;
        this.maxView = maxView;
    }
}
