/*
 * Maps the layout's three id'd views to binding slots, creates one refresh action bound to this
 * binding, and attaches the pull-to-refresh listener on the first bind pass. Setting the view
 * model only sets a dirty bit that no bind step reads, so the listener is installed once.
 */
package app.client.feature.forms.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.forms.list.FormsListViewModel;
import app.forms.submit.FormResetAction;

/**
 * Binds forms_v2_list_fragment: pulling the list down runs FormResetAction, which reloads it.
 */
public class FormsV2ListFragmentBindingImpl extends FormsV2ListFragmentBinding implements FormResetAction.FormHost {
    /**
     * Slot numbers for mapBindings: slot 0 is the root, 1 to 3 the toolbar, refresh layout and
     * list, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.forms_toolbar, 1);
        sViewsWithIds.put(R.id.srl_forms_list, 2);
        sViewsWithIds.put(R.id.rv_forms_list, 3);
    }

    /**
     * Bit 1 marks a new view model, bit 2 the initial bind; the constructor narrows the starting
     * value to 2.
     */
    private long mDirtyFlags = -1;
    private final FormResetAction mRefresh;

    public FormsV2ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FormsV2ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[1], (SwipeRefreshLayout) bindings[2],
                (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 tells FormResetAction which callback fired; this binding is passed as its
        // host.
        mRefresh = new FormResetAction(this, 1);
        synchronized (this) {
            // Only the initial-bind bit, so the first executeBindings installs the refresh
            // listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(FormsListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1; no bind step reads it, so the view model is reachable only through
            // getViewModel.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example 2 from construction until the first pass
            // clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a setter running meanwhile sets bits for the next
        // pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // The spinner is turned off as soon as invoke returns, whether or not the reload has
            // finished.
            srlFormsList.setOnRefreshListener(() -> {
                mRefresh.invoke();
                srlFormsList.setRefreshing(false);
            });
        }
    }
}
