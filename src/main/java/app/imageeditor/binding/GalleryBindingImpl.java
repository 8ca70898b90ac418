/*
 * Binds the gallery layout, which has no variables. The constructor maps the views, tags the root
 * with this binding and marks it dirty, and executeBindings only clears that mark. mDirtyFlags is
 * the one piece of shared state, always read and written under this object's lock, and
 * invalidateAll sets it again before requesting a rebind.
 */
package app.imageeditor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.granbyma.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class GalleryBindingImpl extends GalleryBindingBase {
    /**
     * Maps each child view id to its index in the bindings array. Index 0 is the root
     * CoordinatorLayout, which is why it has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 until the constructor sets it to 1. Any nonzero value counts as pending work.
     */
    public long mDirtyFlags = -1;

    public GalleryBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings fills a five-element array from the view tree, using sViewsWithIds to place
        // the children found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private GalleryBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Array slots reach the base constructor by index (0 root, 1 constraint layout, 4 close
        // button, 2 counter, 3 pager), so they must stay in step with the static id map.
        super(component, root, 0, (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[1], (FloatingActionButton) bindings[4], (TextView) bindings[2], (ViewPager2) bindings[3]);
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty so the first pass runs; hasPendingBindings() reports pending
            // work while this is nonzero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.tv_gallery_counter, 2);
        sViewsWithIds.put(R.id.vp_gallery_activity, 3);
        sViewsWithIds.put(R.id.fab_gallery_activity_close, 4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flag so that hasPendingBindings turns
            // false.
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
        // requestRebind runs after the lock is released, with the flag already set for the
        // scheduled pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingCase) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }
}
