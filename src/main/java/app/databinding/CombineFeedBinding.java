/*
 * Binds the combined feed layout to a CombinedFeedViewModel: the toolbar subtitle follows the name
 * in the view model's current-organization LiveData, and pull-to-refresh invalidates the feed's
 * data source. Pending work is a long of dirty bits guarded by synchronized(this). Bit 1 means the
 * LiveData emitted, bit 2 means setViewModel ran, and bit 4 means the initial bind. Setters and
 * change callbacks only set bits and request a rebind. executeBindings then takes and clears the
 * bits and updates just the views those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.Function0Callback;
import app.feed.combined.CombinedFeedViewModel;
import app.onboarding.BindingAdapters;
import app.organization.model.SchoolsModel;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CombineFeedBinding extends CombineFeedBindingBase implements Function0Callback.Listener {
    /**
     * Maps view ids found by id to slots in the array mapBindings returns; slots 0 to 2, which the
     * constructor also reads, are not listed here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final CoordinatorLayout rootLayout;
    public final Function0 refreshListener;
    /**
     * Pending-update bits, read and written only under synchronized(this).
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.toolbar, 3);
        viewIdToIndex.put(R.id.tv_live_feed_no_posts, 4);
        viewIdToIndex.put(R.id.rv_combine_feed_list, 5);
    }

    public CombineFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    private CombineFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot: the current-organization LiveData, registered as local field 0 in
        // executeBindings.
        super(bindingComponent, view, 1, (Toolbar) bindings[1], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[2], (AppBarLayout) bindings[3], (MaterialTextView) bindings[4]);
        this.dirtyFlags = -1;
        this.toolbar.setTag((Object) null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.swipeRefreshLayout.setTag((Object) null);
        View view2 = view;
        view2.setTag(R.id.dataBinding, this);
        this.refreshListener = new Function0Callback(this, 1);
        synchronized (this) {
            // Only bit 4 is pending at first. If setViewModel runs before the scheduled pass, bit
            // 2 merges in (flags 6), and a single pass both sets the subtitle and installs the
            // listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(CombinedFeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so the next pass registers the new model's organization
            // LiveData in place of the old one.
            this.dirtyFlags |= 2;
        }
        // 32 is the id LiveFeedBinding.setVariable maps to its view model.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final Unit invokeCallback(int callbackId) {
        // The view model is read when the gesture fires; with none set, refreshing does nothing.
        CombinedFeedViewModel combinedFeedViewModel = this.viewModel;
        if (combinedFeedViewModel != null) {
            combinedFeedViewModel.getCombinedFeedDataSourceFactory().invalidateSource();
        }
        return null;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass schedule another pass
            // instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CombinedFeedViewModel combinedFeedViewModel = this.viewModel;
        // 7 = 4 + 2 + 1, so any pending bit recomputes the subtitle. For example, flags 1 after an
        // emission updates it but skips the listener step.
        long organizationFlags = 7 & flags;
        String subtitle = null;
        if (organizationFlags != 0) {
            LiveData<SchoolsModel> liveData = combinedFeedViewModel != null ? combinedFeedViewModel.getCurrentOrganization() : null;
            // A null view model passes null here, which drops any earlier registration.
            updateLiveDataRegistration(0, liveData);
            SchoolsModel schoolsModel = liveData != null ? liveData.getValue() : null;
            if (schoolsModel != null) {
                subtitle = schoolsModel.getName();
            }
        }
        if (organizationFlags != 0) {
            this.toolbar.setSubtitle(subtitle);
        }
        // Only the constructor sets bit 4, so the listener is installed once per binding.
        if ((flags & 4) != 0) {
            BindingAdapters.setOnRefresh(this.swipeRefreshLayout, this.refreshListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentOrganization((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCurrentOrganization(LiveData liveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true tells ViewDataBinding to schedule
        // a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
