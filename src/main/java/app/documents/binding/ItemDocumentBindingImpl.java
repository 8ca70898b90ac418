/*
 * Shows one attachment row as an icon picked by AttachmentIcons.bindIcon and the file name as its
 * title. setItem stores the item and sets bit 1, and the constructor sets bit 2 for the first
 * pass. executeBindings refreshes both views whenever either bit is set.
 */
package app.documents.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachments.AttachmentIcons;
import app.attachments.source.AttachmentUI;

import com.branelor.granbyma.R;

public class ItemDocumentBindingImpl extends ItemDocumentBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, and the casts use 3 slots: 0 the root, 1 the icon, 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces one pass before any item is set. The first pass therefore binds a null
            // item: the title is set to null and bindIcon receives null.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable AttachmentUI item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AttachmentUI item = mItem;
        String title = null;

        // 3 covers bit 1 (item) and bit 2 (first pass). Since this class sets no other bits, every
        // pending pass updates both views.
        long dirtyFlagsAndItem = dirtyFlags & 3L;
        if (dirtyFlagsAndItem != 0) {
            if (item != null) {
                // A null item or a null fileName leaves title null for the text adapter.
                title = item.fileName;
            }
        }
        if (dirtyFlagsAndItem != 0) {
            AttachmentIcons.bindIcon(imageView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
        }
    }
}
