/*
 * Declares the icon and title views of a document list row and the AttachmentUI item shown in it.
 * The subclass supplies the views from the inflated layout and turns setItem into a rebind of both
 * views.
 */
package app.documents.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.attachments.source.AttachmentUI;

public abstract class ItemDocumentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final TextView titleView;
    public AttachmentUI mItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable AttachmentUI item);
}
