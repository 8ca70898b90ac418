/*
 * Binds the calendar screen to AthleticsViewModel using four dirty bits: 1 means the active-sports
 * LiveData changed, 2 the active-organizations LiveData changed, 4 the view model was replaced,
 * and 8 marks the first bind. executeBindings() reads both LiveData values and registers them, so
 * later emissions reach onFieldChange() and set bit 1 or 2. It then writes the subtitle, title,
 * filter button, calendar and refresh callback, and each group of views is touched only when one
 * of its bits is set.
 */
package app.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.athletics.click.RefreshCallback;
import app.calendar.viewmodel.AthleticsViewModel;
import app.onboarding.BindingAdapters;
import app.organization.model.FilterModel;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class CalendarFragmentBindingImpl extends CalendarFragmentBinding implements RefreshCallback.Host {
    /**
     * Slots 6 to 11 hold views that have ids but no expressions. Slots 0 to 5 hold bound views,
     * including the title and subtitle at 1 and 2, which only this class keeps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final TextView subtitleText;
    public final Function0<Object> toolbarCallback;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.athletics_toolbar_container, 7);
        sViewsWithIds.put(R.id.athletics_toolbar, 8);
        sViewsWithIds.put(R.id.cl_athletics_container, 9);
        sViewsWithIds.put(R.id.txt_empty_results, 10);
        sViewsWithIds.put(R.id.rv_athletics, 11);
    }

    public CalendarFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private CalendarFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 reserves two observer slots for the LiveData registrations with ids 0 and 1.
        super(dataBindingComponent, view, 2, (AppBarLayout) bindings[6], (CoordinatorLayout) bindings[0], (MaterialToolbar) bindings[8], (ConstraintLayout) bindings[7], (CalendarView) bindings[3], (ConstraintLayout) bindings[9], (ExtendedFloatingActionButton) bindings[5], (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[4], (MaterialTextView) bindings[10]);
        this.mDirtyFlags = -1;
        this.coordinatorLayout.setTag(null);
        this.calendarView.setTag(null);
        this.extendedFab.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.subtitleText = textView2;
        textView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once and bound only on the first pass; its id 1 identifies it to the host.
        this.toolbarCallback = new RefreshCallback(this, 1);
        synchronized (this) {
            // Bit 8 alone triggers every group on the first pass, because 8 is part of the masks
            // 12, 13 and 14.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // app.calendar.databinding.CalendarFragmentBinding
    public void setViewModel(AthleticsViewModel athleticsViewModel) {
        this.viewModel = athleticsViewModel;
        synchronized (this) {
            // Bit 4 reruns every group that reads the view model: calendar, title, filter button
            // and subtitle.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AthleticsViewModel athleticsViewModel = this.viewModel;
        boolean hasFilters = false;
        List<FilterModel> filters = null;
        String organizationName = null;
        String sportName;
        // 15 covers all four bits; 13 is the sports group (1, 4, 8) and 14 the organizations group
        // (2, 4, 8).
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<SchoolsModel> sportsData;
                if (athleticsViewModel != null) {
                    sportsData = athleticsViewModel.getActiveSports();
                } else {
                    sportsData = null;
                }
                // Registering slot 0 moves the observer to the current LiveData, or removes it
                // when that LiveData is null, so a new view model's sports feed replaces the old
                // one.
                updateLiveDataRegistration(0, sportsData);
                SchoolsModel schoolsModel;
                if (sportsData != null) {
                    // A LiveData that has not emitted yet returns null here, which leaves
                    // sportName null.
                    schoolsModel = sportsData.getValue();
                } else {
                    schoolsModel = null;
                }
                if (schoolsModel != null) {
                    sportName = schoolsModel.getName();
                } else {
                    sportName = null;
                }
            } else {
                sportName = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<SectionModel> organizationsData;
                if (athleticsViewModel != null) {
                    organizationsData = athleticsViewModel.getActiveOrganizations();
                } else {
                    organizationsData = null;
                }
                updateLiveDataRegistration(1, organizationsData);
                SectionModel sectionModel;
                if (organizationsData != null) {
                    sectionModel = organizationsData.getValue();
                } else {
                    sectionModel = null;
                }
                if (sectionModel != null) {
                    filters = sectionModel.getSectionFilters();
                    organizationName = sectionModel.getName();
                }
                // A null section or a null filter list keeps isEmpty false, so hasFilters is true.
                // Only a non-null empty list hides the filter button.
                boolean isEmpty = false;
                if (filters != null) {
                    isEmpty = filters.isEmpty();
                }
                hasFilters = !isEmpty;
            }
        } else {
            sportName = null;
        }
        // Only a new view model or the first pass (bits 4 and 8) pushes the view model into the
        // calendar view.
        if ((dirtyFlags & 12) != 0) {
            this.calendarView.setViewModel(athleticsViewModel);
        }
        // Example: the organizations feed emits, and onFieldChange(1, ...) sets bit 2. 2 & 14 is
        // non-zero, so the button and title update; 2 & 13 and 2 & 12 are zero, so the subtitle
        // and calendar stay as they were.
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisible(this.extendedFab, hasFilters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, organizationName);
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sportName);
        }
        if ((dirtyFlags & 8) != 0) {
            // Attached once; refreshes are routed back through this binding as the RefreshCallback
            // host.
            BindingAdapters.setOnRefresh(this.swipeRefreshLayout, (Function0) this.toolbarCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Ids 0 and 1 match the updateLiveDataRegistration() registrations above; other ids are
        // ignored.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeViewModelActiveOrganizations((LiveData) obj, i2);
        }
        return onChangeViewModelActiveSports((LiveData) obj, i2);
    }

    private boolean onChangeViewModelActiveSports(LiveData<SchoolsModel> data, int i) {
        // Only change id 0 is handled; any other id leaves the flags untouched and reports no
        // change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 makes the next pass redo only the subtitle group (mask 13).
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelActiveOrganizations(LiveData<SectionModel> data, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 makes the next pass redo the title and filter button group (mask 14).
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
