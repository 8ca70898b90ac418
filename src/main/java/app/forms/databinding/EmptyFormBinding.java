/*
 * Binds a layout that holds just a root ConstraintLayout and no variables, so a binding pass has
 * nothing to set on any view. The constructor maps the view tree and tags the root with this
 * binding. mDirtyFlags, guarded by the object's lock, is the only state: it is set at construction
 * and cleared by executeBindings.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.branelor.granbyma.R;

public class EmptyFormBinding extends ViewBindingBase {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public long mDirtyFlags = -1L;

    public EmptyFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Makes hasPendingBindings report true until the first executeBindings call clears the
            // flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
