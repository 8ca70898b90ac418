/*
 * Binds a layout whose only view is a ZoomageView and which has no variables. The constructor sets
 * the dirty flag, executeBindings clears it, and invalidateAll sets it again before it requests a
 * rebind. Every access to the flag is synchronized on this object.
 */
package app.imageeditor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.jsibbold.zoomage.ZoomageView;

public class ZoomBindingImpl extends ZoomBindingBase {
    public long mDirtyFlags = -1;

    public ZoomBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings is asked for one slot with no id map, so slot 0, the root, becomes the zoom
        // view.
        super(component, root, 0, (ZoomageView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.zoomImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so the first pass runs, after which executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind request follows the locked write, so the pass it schedules sees the flag set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so nothing is ever set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingCase) {
        // No fields are observed, so changes never mark the binding dirty.
        return false;
    }
}
