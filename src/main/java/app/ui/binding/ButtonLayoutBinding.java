/*
 * Binds one MaterialButton from a layout to the count inherited from MaterialButtonBinding.
 * setCount stores the value, marks a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and pushes the count to the button. No observable fields are
 * registered, so only setCount or the constructor trigger updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

public class ButtonLayoutBinding extends MaterialButtonBinding {

    // Dirty ID declarations.
    public long dirtyFlags = -1L;

    public ButtonLayoutBinding(androidx.databinding.DataBindingComponent component, View view) {
        super((Object)component, view, 0, (MaterialButton) ViewDataBinding.mapBindings(component,
                view, 1, null, (SparseIntArray)null)[0]);
        button.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Bit value 2 stands for the initial full bind, so the first executeBindings pushes the
        // count even if setCount was never called.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCount(int lineCount) {
        super.count = lineCount;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int lineCount = super.count;

        // Mask 3 covers both the setCount bit (1) and the full-bind bit (2); either one updates
        // the button.
        if ((flags & 3L) != 0L) button.setText(lineCount);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object data, int contigIndex) {
        switch (index) {

            default:
                return false;
        }
    }
}
