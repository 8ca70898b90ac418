/*
 * Binding for the subscribe screen with no bound variables. It maps the title, element list and
 * done button by id and tags the root, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

public class SubscribeBinding extends SubscribeBaseBinding {
    /**
     * Sends the title, elements list and done-button ids to slots 1 to 3 of the mapBindings array;
     * slot 0 is the root layout.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        idToIndex.put(R.id.subscribeTitle, 1);
        idToIndex.put(R.id.subscribeElements, 2);
        idToIndex.put(R.id.menuDoneButton, 3);
    }

    public SubscribeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, idToIndex));
    }

    private SubscribeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes the button and slot 2 the list; slot 1 is handed to the base as a
        // TextView.
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single bit is enough so that hasPendingBindings() reports pending work until the
            // first executeBindings() runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass just clears the flag and hasPendingBindings
            // turns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }
}
