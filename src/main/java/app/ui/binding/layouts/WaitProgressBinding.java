/*
 * Binds a layout whose root ConstraintLayout holds a WaitProgress view. mapBindings fills a
 * two-slot array with the root at slot 0 and the progress_indicator_container view at slot 1,
 * which is handed to the base class. The constructor clears the root's layout tag, tags the view
 * with this binding and requests one rebind. dirtyFlags, under the instance lock, stays non-zero
 * until executeBindings runs.
 */
package app.ui.binding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.core_ui.customviews.WaitProgress;
import com.branelor.granbyma.R;

public class WaitProgressBinding extends WaitProgressBindingBase {

    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The single id-mapped view, in slot 1; with the root in slot 0 this gives the count of 2
        // used by mapBindings.
        sViewsWithIds.put(R.id.progress_indicator_container, 1);
    }

    public long dirtyFlags;


    public WaitProgressBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private WaitProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (WaitProgress) bindings[1]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
