/*
 * Binds the live feed layout to a LiveFeedViewModel. The toolbar subtitle shows the organization
 * name and the title shows the secondary organization's name. A text view's visibility follows
 * whether the paged feed has items, and pull-to-refresh invalidates the feed's data source. Three
 * LiveData sources are observed as local fields 0 to 2, each change setting bit 1, 2 or 4;
 * setViewModel sets 8, and construction or invalidateAll set 16. executeBindings clears the bits
 * under the lock and, through masks 25, 26 and 28, recomputes only views fed by a dirty source, so
 * a feed emission never touches the toolbar.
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

import app.binding.ViewBindingAdaptersKt;
import app.callback.Function0Callback;
import app.feed.di.LiveFeedViewModel;
import app.feed.domain.LiveFeedItem;
import app.onboarding.BindingAdapters;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LiveFeedBinding extends LiveFeedBindingBase implements Function0Callback.Listener {
    /**
     * Maps the toolbar and list ids to slots 4 and 5 of the mapBindings array; slots 0 to 3 are
     * not listed here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final CoordinatorLayout rootLayout;
    public final Function0 refreshListener;
    /**
     * Bits: 1 organization, 2 feeds, 4 secondary organization, 8 view model, 16 full rebind;
     * guarded by synchronized(this).
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.toolbar, 4);
        viewIdToIndex.put(R.id.rv_live_feed_list, 5);
    }

    public LiveFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    private LiveFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observable slots, matching the three LiveData registrations in executeBindings.
        super(bindingComponent, view, 3, (Toolbar) bindings[1], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[2], (AppBarLayout) bindings[4], (MaterialTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.toolbar.setTag((Object) null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.swipeRefreshLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        View view2 = view;
        view2.setTag(R.id.dataBinding, this);
        this.refreshListener = new Function0Callback(this, 1);
        synchronized (this) {
            // 16 sits inside every mask executeBindings tests, so the first pass sets all views
            // and installs the refresh listener.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(LiveFeedViewModel liveFeedViewModel) {
        this.viewModel = liveFeedViewModel;
        synchronized (this) {
            // Bit 8 is inside masks 25, 26 and 28, so a new view model re-reads and re-registers
            // all three LiveData sources; the refresh listener is not reinstalled.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 32 is the only variable id handled; any other id returns false so the caller knows
        // nothing was set. A value of another type throws ClassCastException.
        if (32 == variableId) {
            setViewModel((LiveFeedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 16 instead of OR-ing loses nothing, because 16 alone already
            // selects every update.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final Unit invokeCallback(int callbackId) {
        LiveFeedViewModel liveFeedViewModel = this.viewModel;
        // The view model is read when the gesture fires; with none set, refreshing does nothing.
        if (liveFeedViewModel != null) {
            liveFeedViewModel.getLiveFeedDataSourceFactory().invalidateSource();
        }
        return null;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits and
            // trigger another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveFeedViewModel liveFeedViewModel = this.viewModel;
        boolean hasFeeds = false;
        String sectionName;
        String organizationName;
        // 31 covers all five bits; with none set, the three values keep their defaults and every
        // update below is skipped.
        if ((31 & flags) != 0) {
            // 25 = 16 + 8 + 1: the organization name is recomputed on a full rebind, a new view
            // model or an organization emission.
            if ((25 & flags) != 0) {
                LiveData<SchoolsModel> organizationData = liveFeedViewModel != null ? liveFeedViewModel.getOrganization() : null;
                // Registers as local field 0; a null source drops the previous registration.
                updateLiveDataRegistration(0, organizationData);
                SchoolsModel schoolsModel = organizationData != null ? organizationData.getValue() : null;
                if (schoolsModel != null) {
                    organizationName = schoolsModel.getName();
                } else {
                    organizationName = null;
                }
            } else {
                organizationName = null;
            }
            // 26 = 16 + 8 + 2. hasFeeds stays false unless the current PagedList has at least one
            // item. For example, a null list or size 0 gives false, while size 3 gives true.
            if ((26 & flags) != 0) {
                LiveData<androidx.paging.PagedList<LiveFeedItem>> feedsData = liveFeedViewModel != null ? liveFeedViewModel.getFeeds() : null;
                updateLiveDataRegistration(1, feedsData);
                androidx.paging.PagedList<LiveFeedItem> feeds = feedsData != null ? feedsData.getValue() : null;
                if ((feeds != null ? feeds.size() : 0) > 0) {
                    hasFeeds = true;
                }
            }
            // 28 = 16 + 8 + 4 for the secondary organization, registered as local field 2.
            if ((28 & flags) != 0) {
                LiveData<SectionModel> sectionData = liveFeedViewModel != null ? liveFeedViewModel.getSecondaryOrganization() : null;
                updateLiveDataRegistration(2, sectionData);
                SectionModel sectionModel = sectionData != null ? sectionData.getValue() : null;
                if (sectionModel != null) {
                    sectionName = sectionModel.getName();
                } else {
                    sectionName = null;
                }
            } else {
                sectionName = null;
            }
        } else {
            sectionName = null;
            organizationName = null;
        }
        // Each view is written under the same mask that computed its value, so a null left by a
        // skipped branch never overwrites it.
        if ((flags & 25) != 0) {
            this.toolbar.setSubtitle(organizationName);
        }
        if ((flags & 28) != 0) {
            this.toolbar.setTitle(sectionName);
        }
        // Only bit 16 installs the listener, so it happens at construction and after
        // invalidateAll.
        if ((flags & 16) != 0) {
            BindingAdapters.setOnRefresh(this.swipeRefreshLayout, this.refreshListener);
        }
        if ((flags & 26) != 0) {
            // For example, flags 2 after a feed emission skips both toolbar updates and changes
            // only this visibility.
            ViewBindingAdaptersKt.bindVisibility(this.titleView, hasFeeds);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the five bits still awaits a pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 organization, 1 feeds, 2
        // secondary organization.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOrganization((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelFeeds((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelSecondaryOrganization((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelOrganization(LiveData liveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id returns false and schedules
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 makes the next pass recompute only the toolbar subtitle.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFeeds(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 makes the next pass recompute only hasFeeds and the text view's visibility.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSecondaryOrganization(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 makes the next pass recompute only the toolbar title.
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
