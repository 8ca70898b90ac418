/*
 * Binds a header-and-list layout that has no variables. It maps the layout's views into slots and
 * tags the root. executeBindings only clears the pending flag, so no view is ever updated from
 * data.
 */
package app.menu.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;

public class ListHeaderBindingImpl extends ListHeaderBinding  {

    /**
     * Maps view ids to binding slots: 1 is the header layout, 2 the title and 3 the list. Slot 0
     * is the NestedScrollView root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView0;

    public ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, index 0 through 3, matching the id table plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A single pending bit makes hasPendingBindings report true until the first
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing can mark this binding dirty after the first
        // pass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
