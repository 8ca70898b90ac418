/*
 * Binds a NewsViewModel to a news list screen. The toolbar title shows the section name and the
 * subtitle shows the school name. The visibility of the empty-state text follows whether the paged
 * news list is empty, and the swipe-refresh container gets a refresh callback. Three LiveData
 * values are observed in registration slots 0, 1 and 2, and onFieldChange marks the matching dirty
 * bit when one of them emits. The dirty bits are 1 for the news list, 2 for the organization, 4
 * for the session, 8 for the view model and 16 for the initial bind.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.granbyma.R;
import com.branelor.media.news.ui.model.NewsUI;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.news.ui.NewsViewModel;
import app.news.ui.listener.NewsActionCallable;
import app.onboarding.BindingAdapters;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;

import androidx.paging.PagedList;

public class NewsListBindingImpl extends NewsListBinding implements NewsActionCallable.NewsActionSource {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1;
    /**
     * Holds this binding as its source with id 1, and is installed on the refresh layout only on
     * the initial pass.
     */
    public final kotlin.jvm.functions.Function0 refreshCallback;

    static {
        viewIdMap.put(R.id.appBarLayout, 4);
        viewIdMap.put(R.id.rv_news, 5);
    }

    public NewsListBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base binding
    private NewsListBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 3 is the number of local observable slots the base class keeps, which matches the slots
        // 0 through 2 registered in executeBindings().
        super(dataBindingComponent, view, 3,
                (AppBarLayout) bindings[4],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[2],
                (MaterialToolbar) bindings[1],
                (MaterialTextView) bindings[3]);
        this.coordinator.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        this.tvNewsFragmentNoPosts.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.refreshCallback = new NewsActionCallable(this, 1);
        synchronized (this) {
            // Bit 16 alone. Masks 25, 26 and 28 all include 16, so the first pass registers all
            // three LiveData values and sets every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String sectionName = null;
        String schoolName = null;
        boolean isNewsEmpty = false;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewsViewModel newsViewModel = this.viewModel;
        // 31 is all five bits, so the recomputation block runs whenever anything is dirty.
        if ((j & 31) != 0) {
            // 25 is 16 + 8 + 1. The list is re-read on the first pass, on a new view model or when
            // the list LiveData emits.
            if ((j & 25) != 0) {
                LiveData<PagedList<NewsUI>> newsPagedList = newsViewModel != null ? newsViewModel.getNewsPagedList() : null;
                // Registering in slot 0 replaces any earlier observation in that slot, so after a
                // new view model is set, the old list no longer triggers rebinds.
                updateLiveDataRegistration(0, newsPagedList);
                PagedList<NewsUI> newsList = newsPagedList != null ? newsPagedList.getValue() : null;
                if (newsList != null) {
                    // A null view model, LiveData or value leaves isNewsEmpty false, so an
                    // unloaded list is not reported as empty.
                    isNewsEmpty = newsList.isEmpty();
                }
            }
            // 26 is 16 + 8 + 2, covering the first pass, a new view model or an organization
            // change.
            if ((j & 26) != 0) {
                LiveData<SchoolsModel> organizationState = newsViewModel != null ? newsViewModel.getOrganizationState() : null;
                updateLiveDataRegistration(1, organizationState);
                SchoolsModel schoolsModel = organizationState != null ? organizationState.getValue() : null;
                if (schoolsModel != null) {
                    schoolName = schoolsModel.getName();
                }
            }
            // 28 is 16 + 8 + 4, covering the first pass, a new view model or a session change.
            if ((j & 28) != 0) {
                LiveData<SectionModel> sessionState = newsViewModel != null ? newsViewModel.getSessionState() : null;
                updateLiveDataRegistration(2, sessionState);
                SectionModel sectionModel = sessionState != null ? sessionState.getValue() : null;
                if (sectionModel != null) {
                    sectionName = sectionModel.getName();
                }
            }
        }
        if ((j & 16) != 0) {
            BindingAdapters.setOnRefresh(this.refreshLayout, this.refreshCallback);
        }
        if ((j & 26) != 0) {
            this.toolbar.setSubtitle(schoolName);
        }
        if ((j & 28) != 0) {
            this.toolbar.setTitle(sectionName);
        }
        if ((j & 25) != 0) {
            BindingAdapters.bindVisibility(this.tvNewsFragmentNoPosts, isNewsEmpty);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers passed to updateLiveDataRegistration in
        // executeBindings(). Only fieldId 0 marks the matching source bit dirty, and every other
        // change returns false.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        if (localFieldId != 2) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewsViewModel newsViewModel) {
        // Bit 8 is included in masks 25, 26 and 28, so all three LiveData values are re-read and
        // registered again against the new view model.
        this.viewModel = newsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
