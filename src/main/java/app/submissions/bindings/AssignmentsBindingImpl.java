/*
 * Binds the assignments screen to AssignmentsListViewModel by observing three of its LiveData
 * values: network state, assignment pages and class. Each value change or view-model swap sets a
 * bit in dirtyFlags and schedules executeBindings. That pass reads the current values, derives
 * loading and success bits, and from them sets the visibility of the empty text, container and
 * progress and the title from the class name. The refresh layout gets refreshListener on the first
 * pass only.
 */
package app.submissions.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assignments.list.AssignmentsListViewModel;
import assignment.ui.AssignmentUI;
import app.assignments.ui.click.AssignmentClearer;
import app.onboarding.BindingAdapters;
import app.classes.model.data.ClassModel;
import app.di.Resource;

import com.branelor.core_ui.customviews.PlaceHolderView;
import com.branelor.core_ui.customviews.WaitListProgress;
import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.AbstractList;

import androidx.paging.PagedList;

public class AssignmentsBindingImpl extends AssignmentsBinding implements AssignmentClearer.Host
{
    /**
     * Input bits: 1 network state, 2 assignments, 4 classes, 8 view model, 16 first bind.
     * executeBindings adds 0x20 or 0x40 (not loading or loading) and 0x80 or 0x100 (not success or
     * success) to its local copy only. The constructor replaces -1 with 16.
     */
    public long dirtyFlags = -1L;
    public final kotlin.jvm.functions.Function0 refreshListener;
    public final CoordinatorLayout rootLayout;
    /**
     * View ids without binding expressions take slots 6 to 14 of the 15-slot array mapBindings
     * fills.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.tv_title, 7);
        VIEW_IDS.put(R.id.tabLayout_assignments, 8);
        VIEW_IDS.put(R.id.rv_assignments, 9);
        VIEW_IDS.put(R.id.iv_avatar, 10);
        VIEW_IDS.put(R.id.tv_teacher, 11);
        VIEW_IDS.put(R.id.tv_date, 12);
        VIEW_IDS.put(R.id.tv_title_placeholder, 13);
        VIEW_IDS.put(R.id.tv_instructions, 14);
    }

    public AssignmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private AssignmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Reserves three observer slots, matching ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (PlaceHolderView) bindings[10]
                , (MaterialTextView) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (RecyclerView) bindings[9]
                , (SwipeRefreshLayout) bindings[2]
                , (TabLayout) bindings[8]
                , (AppBarLayout) bindings[6]
                , (PlaceHolderView) bindings[12]
                , (PlaceHolderView) bindings[14]
                , (MaterialTextView) bindings[1]
                , (PlaceHolderView) bindings[11]
                , (MaterialTextView) bindings[7]
                , (PlaceHolderView) bindings[13]
                , (WaitListProgress) bindings[4]
                );
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        emptyText.setTag(null);
        container.setTag(null);
        refreshLayout.setTag(null);
        titleText.setTag(null);
        progress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This binding is the host the refresh callback reaches; the first bind sets it on
        // refreshLayout.
        refreshListener = new AssignmentClearer (this, 1);
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlagsInTransaction;
        synchronized(this) {
            dirtyFlagsInTransaction = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssignmentsListViewModel viewModel = this.viewModel;
        AbstractList assignmentsList = null;
        boolean showEmpty = false;
        boolean isLoading;
        boolean isSuccess;
        String className;

        // 0x1f covers every input bit; with none set nothing is read and the derived values stay
        // null or false.
        if ((dirtyFlagsInTransaction & 0x1fL) != 0) {
            // 0x1b is network state, assignments, view model or first bind; an assignments change
            // lands here too, so visibility is recomputed against the current network state.
            long networkStateDirty = dirtyFlagsInTransaction & 0x1bL;
            if (networkStateDirty != 0) {
                LiveData<Resource<Object>> viewModelNetworkState;
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.networkState;
                } else {
                    viewModelNetworkState = null;
                }
                // Points observer slot 0 at this LiveData, or clears it for null, so later value
                // changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelNetworkState);
                Resource<Object> networkResource;
                if (viewModelNetworkState != null) {
                    networkResource = viewModelNetworkState.getValue();
                } else {
                    networkResource = null;
                }
                // A null view model, LiveData or value counts as neither loading nor success.
                isLoading = networkResource instanceof Resource.Loading;
                isSuccess = networkResource instanceof Resource.Success;
                // Bits 0x40 and 0x100 mark loading and success; either one needs the list state below.
                if (networkStateDirty != 0) {
                    dirtyFlagsInTransaction |= isLoading ? 0x40L : 0x20L;
                }
                if ((dirtyFlagsInTransaction & 0x1bL) != 0) {
                    dirtyFlagsInTransaction |= isSuccess ? 0x100L : 0x80L;
                }
            } else {
                isSuccess = false;
                isLoading = false;
            }
            // 0x1c is classes, view model or first bind; only then is the class name read again.
            if ((dirtyFlagsInTransaction & 0x1cL) != 0) {
                LiveData<ClassModel> viewModelClasses;
                if (viewModel != null) {
                    viewModelClasses = viewModel.classes;
                } else {
                    viewModelClasses = null;
                }
                updateLiveDataRegistration(2, viewModelClasses);
                ClassModel classModel;
                if (viewModelClasses != null) {
                    classModel = viewModelClasses.getValue();
                } else {
                    classModel = null;
                }
                if (classModel != null) {
                    className = classModel.name;
                } else {
                    className = null;
                }
            } else {
                className = null;
            }
        } else {
            className = null;
            isSuccess = false;
            isLoading = false;
        }
        boolean listIsEmpty;
        // The page list is read and observed only when the state is loading or success, the only
        // cases that use its emptiness; a null list counts as not empty.
        if ((dirtyFlagsInTransaction & 0x140L) != 0) {
            LiveData<PagedList<AssignmentUI>> viewModelAssignments;
            if (viewModel != null) {
                viewModelAssignments = viewModel.assignments;
            } else {
                viewModelAssignments = null;
            }
            updateLiveDataRegistration(1, viewModelAssignments);
            if (viewModelAssignments != null) {
                assignmentsList = viewModelAssignments.getValue();
            }
            if (assignmentsList != null) {
                listIsEmpty = assignmentsList.isEmpty();
            } else {
                listIsEmpty = false;
            }
        } else {
            listIsEmpty = false;
        }
        long networkStateDirty = dirtyFlagsInTransaction & 0x1bL;
        boolean showProgress;
        if (networkStateDirty != 0) {
            // Example: Loading with an empty list shows the progress; Success with an empty list
            // shows emptyText and container and hides the progress; any non-empty list hides all
            // three.
            showProgress = isLoading ? listIsEmpty : false;
            if (isSuccess) {
                showEmpty = listIsEmpty;
            }
        } else {
            showProgress = false;
        }

        if (networkStateDirty != 0) {
            BindingAdapters.setVisible(this.emptyText, showEmpty);
            BindingAdapters.setVisible(this.container, showEmpty);
            BindingAdapters.setVisible(this.progress, showProgress);
        }
        if ((dirtyFlagsInTransaction & 0x10L) != 0) {
            // Runs once, on the first bind.
            BindingAdapters.setRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlagsInTransaction & 0x1cL) != 0) {
            // Shows the class name, or clears the title when the view model, LiveData or class is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, className);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a LiveData change to the handler for its observer slot; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        boolean variableSet = true;
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkState((LiveData<Resource<Object>>) variable, bindingId);
            case 1 :
                return onChangeViewModelAssignments((LiveData<PagedList<AssignmentUI>>) variable, bindingId);
            case 2 :
                return onChangeViewModelClasses((LiveData<ClassModel>) variable, bindingId);
            default: variableSet= false;
        }
        return variableSet;
    }
    /**
     * fieldId 0 means the observed value as a whole changed: the input bit is set, and returning
     * true makes ViewDataBinding schedule a rebind.
     */
    private boolean onChangeViewModelNetworkState(LiveData<Resource<Object>> viewModelNetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssignments(LiveData<PagedList<AssignmentUI>> viewModelAssignments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClasses(LiveData<ClassModel> viewModelClasses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is in both 0x1b and 0x1c, so a new view model rereads network state and class name and
     * moves those observer registrations to its LiveData.
     */
    @Override
    public void setViewModel(AssignmentsListViewModel variable)
    {
        this.viewModel = variable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
