/*
 * Declares the item binding for one attachment row, holding a delete button, a thumbnail, a file
 * name and the AttachmentUI being shown.
 */
package app.submit_assignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.branelor.granbyma.R;

import app.attachments.source.AttachmentUI;
import com.google.android.material.button.MaterialButton;

public abstract class AttachmentItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected AttachmentUI attachment;
    public final MaterialButton deleteButton;
    public final TextView fileName;
    public final ImageView thumbnail;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The subclass stores the value and schedules a rebind that refreshes the thumbnail and the
     * file name.
     */
    public abstract void setAttachment(AttachmentUI attachment);

    public AttachmentUI getAttachment() {
        return attachment;
    }

    public AttachmentItemBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.deleteButton = materialButton;
        this.thumbnail = imageView;
        this.fileName = textView;
    }

    /**
     * Inflates assignment_attachment_list_item through DataBindingUtil, which returns the binding
     * generated for that layout.
     */
    public static AttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.assignment_attachment_list_item, root, attachToRoot);
    }
}
