/*
 * Drives the staff list screen's toolbar and title view from three LiveData of a StaffViewModel,
 * and wires the swipe-refresh callback. The view model setter and each LiveData emission set their
 * own bit in dirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock. For each group of bits it re-registers the matching LiveData and updates only the views
 * that depend on it. Registration slots 0, 1 and 2 must match the cases in onFieldChange, and the
 * bits 1, 2 and 4 that their handlers set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.granbyma.R;
import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.organization.model.SchoolsModel;

import app.organization.model.SectionModel;

import app.staff.ui.StaffViewModel;

import app.staff.ui.click.ClearSelectionAction;

import app.onboarding.BindingAdapters;

import app.binding.ViewBindingAdaptersKt;

import androidx.paging.PagedList;

public class ToolbarListBindingImpl extends ToolbarListBinding implements ClearSelectionAction.DataHost {

    // Dirty ID declarations.
    public long dirtyFlags = -1L;
    /**
     * Views found by id rather than by tag: the app bar, the container and the recycler list go to
     * slots 4, 5 and 6.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public final CoordinatorLayout rootLayout;
    public final kotlin.jvm.functions.Function0 refreshCallback;

    static {
        ToolbarListBindingImpl.idToIndex.put(R.id.appBarLayout, (int)4);
        ToolbarListBindingImpl.idToIndex.put(R.id.cl_staff_container, (int)5);
        ToolbarListBindingImpl.idToIndex.put(R.id.rv_staff_list, (int)6);
    }

    public ToolbarListBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, ToolbarListBindingImpl.idToIndex));
    }

    // Takes the views mapped from the layout before they are handed to the base class.
    private ToolbarListBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] idArray) {
        // The local field count of 3 matches the three LiveData registration slots used in
        // executeBindings.
        super((Object)component, view, 3, (AppBarLayout)idArray[4], (ConstraintLayout)idArray[5], (RecyclerView)idArray[6], (SwipeRefreshLayout)idArray[2], (MaterialToolbar)idArray[1], (MaterialTextView)idArray[3]);
        rootLayout =
                (CoordinatorLayout)idArray[0];
        rootLayout.setTag((Object)null);
        refreshLayout.setTag((Object)null);
        toolbar.setTag((Object)null);
        titleView.setTag((Object)null);
        view.setTag((int)R.id.dataBinding, (Object)this);
        // Created once with this binding as its host; it is wired to the refresh layout only
        // during the full bind.
        refreshCallback = (kotlin.jvm.functions.Function0)(new ClearSelectionAction((ClearSelectionAction.DataHost)(this),1));
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setMainViewModel( final StaffViewModel mainViewModel) {
        super.mainViewModel = mainViewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bits: 1 = organizationStatus emitted, 2 = staffPagedList emitted, 4 = organizationCount
        // emitted, 8 = view model set, 16 = full bind; the constructor sets 16.
        final StaffViewModel mainViewModel = super.mainViewModel;
        String organizationName = null;
        String organizationId = null;
        boolean callIsPastDue = false;

        // Mask 0x1f covers every bit, so any pending change enters this block.
        if ((flags & 0x1fL) != 0L) {
            // 0x19 is bits 16, 8 and 1, so the status LiveData is re-read on a full bind, on a new
            // view model or on its own emission. For example, flags 4 alone (a count emission)
            // skip this block and the paged list block and only update the title.
            if ((flags & 0x19L) != 0) {
                LiveData<SchoolsModel> organizationStatusData = mainViewModel != null ? mainViewModel.organizationStatus : (LiveData<SchoolsModel>)null;
                // A null view model registers null, which drops any earlier observer in slot 0;
                // the same holds for slots 1 and 2 below.
                this.updateLiveDataRegistration(0, (LiveData)organizationStatusData);
                SchoolsModel  organizationStatusDataData = organizationStatusData != null ? organizationStatusData.getValue() : null;
                if (organizationStatusDataData != null)
                    organizationName = organizationStatusDataData.getName();
            }
            if ((flags & 0x1aL) != 0) {
                LiveData<PagedList<StaffMemberUI>> staffPagedListData = mainViewModel != null ? mainViewModel.staffPagedList : (LiveData<PagedList<StaffMemberUI>>)null;
                this.updateLiveDataRegistration(1, (LiveData) staffPagedListData);
                PagedList<StaffMemberUI> staffPagedListDataData = staffPagedListData != null ? staffPagedListData.getValue() : null;
                // A null LiveData or a missing value counts as size 0. For example, 3 items make
                // callIsPastDue true, and 0 items make it false.
                int lenUniqueStaffList = staffPagedListDataData != null ? staffPagedListDataData.size() : 0;
                callIsPastDue = lenUniqueStaffList > 0;
            }
            if ((flags & 0x1cL) != 0) {
                LiveData<SectionModel> organizationCountData = mainViewModel != null ? mainViewModel.organizationCount : (LiveData<SectionModel>)null;
                this.updateLiveDataRegistration(2, (LiveData) organizationCountData);
                SectionModel  organizationCountDataData = organizationCountData != null ? organizationCountData.getValue() : null;
                // organizationId holds the SectionModel's name, which becomes the toolbar title
                // below.
                if (organizationCountDataData != null)
                    organizationId = organizationCountDataData.getName();
            }
        }

        // Only the full bind attaches the refresh callback, since the callback instance never
        // changes.
        if ((flags & 0x10L) != 0) {
            BindingAdapters.setOnRefresh(refreshLayout, refreshCallback);
        }

        // Each view update reuses the mask of the block that computed its value, so a value is
        // written only in a pass that recomputed it; a missing status value sets the subtitle to
        // null.
        if ((flags & 0x19L) != 0) {
            toolbar.setSubtitle(organizationName);
        }
        if ((flags & 0x1cL) != 0) {
            toolbar.setTitle(organizationId);
        }
        if ((flags & 0x1aL) != 0) {
            ViewBindingAdaptersKt.bindVisibility(titleView, callIsPastDue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object data, int contigIndex) {
        // Each case index equals the registration slot passed to updateLiveDataRegistration in
        // executeBindings.
        switch (index) {
            case 0:
                return onChangeMainViewModelOrganizationStatus_1((LiveData<SchoolsModel>) data, contigIndex);
            case 1:
                return onChangeMainViewModelStaffPagedList_1((LiveData<PagedList<StaffMemberUI>>) data, contigIndex);
            case 2:
                return onChangeMainViewModelOrganizationCount_1((LiveData<SectionModel>) data, contigIndex);
            default:
                return false;
        }
    }

    /**
     * Field id 0 signals a whole new LiveData value. The handler marks bit 1 and returns true so
     * the base class schedules a rebind; other ids are ignored.
     */
    private boolean onChangeMainViewModelOrganizationStatus_1(LiveData<SchoolsModel> vocabWordLiveData, int fieldId) {
        boolean isUpdatedOnNewTransaction = true;
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return isUpdatedOnNewTransaction;
    }
    /**
     * Same pattern for the paged list; it marks bit 2, which the 0x1a mask picks up.
     */
    private boolean onChangeMainViewModelStaffPagedList_1(LiveData<PagedList<StaffMemberUI>> vocabWordLiveData, int fieldId) {
        boolean isUpdatedOnNewTransaction = true;
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return isUpdatedOnNewTransaction;
    }
    /**
     * Same pattern for the organization count; it marks bit 4, which the 0x1c mask picks up.
     */
    private boolean onChangeMainViewModelOrganizationCount_1(LiveData<SectionModel> vocabWordLiveData, int fieldId) {
        boolean isUpdatedOnNewTransaction = true;
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return isUpdatedOnNewTransaction;
    }
}
