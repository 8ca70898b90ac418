/*
 * Connects the attachment button panel's views to BaseButtonsBinding and has no data to bind.
 * idMap gives each view id its own slot in the bindings array. The private constructor casts those
 * slots into fields. executeBindings only clears the flag set for the first pass.
 */
package app.documents.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

public class ButtonsBindingImpl extends BaseButtonsBinding {

    public static final SparseIntArray idMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root layout and slots 1 to 7 follow the ids below, which is why
        // mapBindings is asked for 8 slots.
        idMap = new SparseIntArray();
        idMap.put(R.id.tv_title, 1);
        idMap.put(R.id.tv_max, 2);
        idMap.put(R.id.mtv_photo_gallery, 3);
        idMap.put(R.id.mtv_video_gallery, 4);
        idMap.put(R.id.mtv_camera, 5);
        idMap.put(R.id.mtv_document, 6);
        idMap.put(R.id.mtv_link, 7);
    }

    public ButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idMap));
    }

    private ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order: camera 5, document 6, link 7,
        // photo 3, video 4, max 2, title 1.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 1 is the only flag this class uses, and it keeps hasPendingBindings true until the
            // first executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to update, clearing the flag under the lock is the whole pass.
            dirtyFlags = 0L;
        }
    }
}
