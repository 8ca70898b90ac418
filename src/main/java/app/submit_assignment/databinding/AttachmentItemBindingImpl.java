/*
 * Binds one attachment row: setAttachment stores the AttachmentUI, sets dirty bit 1 and schedules
 * a rebind, and executeBindings then writes the icon and the file name. Nothing is observed, so
 * only setAttachment, setVariable or invalidateAll trigger a new pass; bit 2 covers the initial
 * bind.
 */
package app.submit_assignment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.attachments.AttachmentIcons;
import app.attachments.source.AttachmentUI;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

public class AttachmentItemBindingImpl extends AttachmentItemBinding {
    /**
     * Only the delete button is located by id, at index 3; indices 0 to 2 are found through their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout container;
    // Pending-update bits: 1 = attachment changed, 2 = initial bind
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.b_delete_attachment, 3);
    }

    public AttachmentItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private AttachmentItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // A local field count of 0 means the attachment is a plain object that is not observed, so
        // changes made inside it show only after another setAttachment or invalidateAll.
        super(bindingComponent, view, 0, (MaterialButton) views[3], (ImageView) views[1], (TextView) views[2]);
        this.mDirtyFlags = -1L;
        this.thumbnail.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        this.fileName.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Narrowed from all bits to 2, so the first pass goes through the same mask as later ones.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Bit 2 alone forces a full refresh because executeBindings tests against mask 3.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Accepts only the one variable id this binding declares and returns false for any other, so a
     * generic caller can tell whether the variable belongs here.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setAttachment((AttachmentUI) variable);
            return true;
        }
        return false;
    }

    /**
     * There are no observed slots, so no field change can mark this binding dirty.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.submit_assignment.databinding.AttachmentItemBinding
    public void setAttachment(AttachmentUI attachmentUI) {
        this.attachment = attachmentUI;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AttachmentUI attachmentUI = this.attachment;
        long attachmentDirty = dirtyFlags & 3;
        String fileNameText = null;
        // A null attachment leaves fileNameText null, and bindIcon still receives null, so an
        // empty row has its name cleared and its icon bound with null.
        if (attachmentDirty != 0 && attachmentUI != null) {
            fileNameText = attachmentUI.fileName;
        }
        if (attachmentDirty != 0) {
            AttachmentIcons.bindIcon(this.thumbnail, attachmentUI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, fileNameText);
        }
    }
}
