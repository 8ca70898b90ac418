/*
 * Binds a layout made of several root views rather than one container, and has no data to bind.
 * The bindings array is built over all roots. executeBindings only clears the flag set for the
 * first pass.
 */
package app.documents.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public class RecyclerBindingImpl extends RecyclerBinding {

    public long dirtyFlags = -1L;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The 2 slots are the recycler in 0 and the empty text in 1, matching the casts below.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's main root, while setRootTag ties every root to this
        // binding.
        super(bindingComponent, roots[0], 0, (RecyclerView) bindings[0], (MaterialTextView) bindings[1]);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(roots);
        synchronized (this) {
            // 1 is the only flag used, and it keeps hasPendingBindings true until the first
            // executeBindings clears it.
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
            dirtyFlags = 0L;
        }
    }
}
