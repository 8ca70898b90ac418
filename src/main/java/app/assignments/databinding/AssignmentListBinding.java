/*
 * Binds the searchable selection list layout to a SelectionViewModel and a title. Setters and
 * LiveData callbacks only set dirtyFlags bits and request a rebind; executeBindings snapshots and
 * clears them, then derives the submit button's visibility from three LiveData values, the search
 * view's from a fourth, and the header text from the title. The submit button's listener is a
 * ViewClickForwarder built around this binding, whose onActionSelected empties the selected list.
 */
package app.assignments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core_ui.models.IdName;
import app.selection.dialog.SelectionViewModel;
import app.ui.clicklistener.ViewClickForwarder;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import androidx.databinding.DataBindingComponent;

public class AssignmentListBinding extends SearchListBinding implements ViewClickForwarder.ClickCallback {
    /**
     * Maps ids of views without binding tags to their index in the mapped-views array: header
     * layout 4, back button 5, recycler view 6.
     */
    public static final SparseIntArray idToViewMap = new SparseIntArray();

    public final View.OnClickListener clickListener;
    /**
     * Bits 1, 2, 4 and 8 mark changes of the LiveData in slots 0 to 3, 16 the title, 32 the view
     * model and 64 a full bind; -1 lasts only until the constructor.
     */
    public long dirtyFlags = -1L;
    public final MaterialButton submitButton;

    static {
        idToViewMap.put(R.id.header_layout, 4);
        idToViewMap.put(R.id.ib_back, 5);
        idToViewMap.put(R.id.rv_list, 6);
    }

    public AssignmentListBinding(DataBindingComponent component, View root) {
        // Seven slots: indices 0 to 3 are the tagged scroll view, header title, submit button and
        // search view, and 4 to 6 come from idToViewMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, idToViewMap));
    }

    // The views are mapped once and handed over here.
    private AssignmentListBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 4, ((ConstraintLayout) views[4]), ((ImageButton) views[5]), ((RecyclerView) views[6]), ((NestedScrollView) views[0]), ((SearchView) views[3]), ((TextView) views[1]));

        submitButton = (MaterialButton) views[2];
        submitButton.setTag(null);
        scrollView.setTag(null);
        searchView.setTag(null);
        headerTitle.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new ViewClickForwarder(this, 1);

        synchronized (this) {
            // 64 lies inside every mask executeBindings tests (111, 103, 104 and 80), so the first
            // pass sets the listener, both visibilities and the title.
            dirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;

        synchronized (this) {
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(28);

        requestRebind();
    }

    @Override
    public void setViewModel(SelectionViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 32 is in masks 111, 103 and 104, so a new view model recomputes both
            // visibilities and moves the LiveData registrations to it.
            dirtyFlags |= 32L;
        }

        notifyPropertyChanged(32);

        requestRebind();
    }

    @Override
    public final void onActionSelected(int listener, View view) {
        SelectionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            List<IdName> list = viewModel.selectedItems.getValue();
            if (list != null) {
                list.clear();
                viewModel.selectedItems.setValue(list);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so bits set while binding runs stay
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int visible1;
        int visible2 = 0;
        String title = this.title;
        SelectionViewModel viewModel = this.viewModel;

        boolean singleSelection = false;
        boolean isNotEmpty = false;

        boolean isMinOne = false;
        List<IdName> list = null;
        Boolean singleSelectionValue = null;
        if ((dirtyFlags & 111) != 0L) {
            if ((dirtyFlags & 103) != 0L) {
                LiveData<Boolean> singleSelectionLive = null;
                if (viewModel != null) {
                    singleSelectionLive = viewModel.singleSelectionLive;
                }

                // Observing slot 1 makes a later change to single selection set bit 2 through
                // onFieldChange.
                updateLiveDataRegistration(1, singleSelectionLive);

                if (singleSelectionLive != null) {
                    singleSelectionValue = singleSelectionLive.getValue();
                }

                // singleSelection holds the negation: it is true when the LiveData value is false
                // or null, since safeUnbox turns null into false.
                singleSelection = !ViewDataBinding.safeUnbox(singleSelectionValue);
                if ((dirtyFlags & 103) != 0L) {
                    if (singleSelection) {
                        // Bits 128 to 16384 are only set on this local copy to steer later steps
                        // of the same pass.
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            }

            if ((dirtyFlags & 104) != 0L) {
                LiveData<Boolean> searchActiveLive = null;
                if (viewModel != null) {
                    searchActiveLive = viewModel.searchActiveLive;
                }

                updateLiveDataRegistration(3, searchActiveLive);

                Boolean isSearch = null;
                if (searchActiveLive != null) {
                    isSearch = searchActiveLive.getValue();
                }

                boolean searchValue = ViewDataBinding.safeUnbox(isSearch);
                if ((dirtyFlags & 104) != 0L) {
                    if (searchValue) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE: the search view shows only while the
                // search flag is true, and a null flag hides it.
                visible2 = (searchValue) ? 0 : 8;
            }
        }

        // Bit 4096 means single selection is off, so only then is the selected list read and slot
        // 0 re-registered.
        if ((dirtyFlags & 4096L) != 0L) {
            LiveData<List<IdName>> selectedItemsLive = null;
            if (viewModel != null) {
                selectedItemsLive = viewModel.selectedItemsLive;
            }

            updateLiveDataRegistration(0, selectedItemsLive);

            if (selectedItemsLive != null) {
                list = selectedItemsLive.getValue();
            }

            // A null list counts as not empty: the ternary yields false, negated to true; only a
            // real empty list gives false.
            isNotEmpty = !(list != null ? list.isEmpty() : false);
        }

        if ((dirtyFlags & 103) != 0L) {
            // With single selection on, the list is ignored and isNotEmpty is forced false.
            if (!singleSelection) {
                isNotEmpty = false;
            }

            if ((dirtyFlags & 103) != 0L) {
                if (isNotEmpty) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        }

        Boolean boolIsMinOne = null;
        // Slot 2 is read and re-registered only when the previous step ended with isNotEmpty true.
        if ((dirtyFlags & 256L) != 0L) {
            LiveData<Boolean> minOneSelectedLive = null;
            if (viewModel != null) {
                minOneSelectedLive = viewModel.minOneSelectedLive;
            }

            updateLiveDataRegistration(2, minOneSelectedLive);

            if (minOneSelectedLive != null) {
                boolIsMinOne = minOneSelectedLive.getValue();
            }

            // isMinOne is true when the min-one value is false or null.
            isMinOne = !ViewDataBinding.safeUnbox(boolIsMinOne);
        }

        if ((dirtyFlags & 103) != 0L) {
            if (!isNotEmpty) {
                isMinOne = false;
            }

            if ((dirtyFlags & 103) != 0L) {
                if (isMinOne) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }


            // Example: single selection false, list [a], min-one false gives singleSelection,
            // isNotEmpty and isMinOne all true, so the button is VISIBLE; single selection true,
            // an empty list or min-one true each give GONE.
            visible1 = (isMinOne) ? 0 : 8;
        } else {
            visible1 = 0;
        }

        if ((dirtyFlags & 64L) != 0L) {
            this.submitButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 103) != 0L) {
            this.submitButton.setVisibility(visible1);
        }

        if ((dirtyFlags & 104) != 0L) {
            this.searchView.setVisibility(visible2);
        }

        // 80 is 64 plus 16: the header text updates on a full bind or after setTitle.
        if ((dirtyFlags & 80) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        // Slot n sets bit 1 << n, so slot 0 is bit 1 and slot 3 is bit 8; only fieldId 0 counts,
        // and any other id or slot returns false.
        switch (localFieldId) {
            case 0: {
                LiveData<List<IdName>> liveData = (LiveData<List<IdName>>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;

                        changed = true;
                    }
                }

                return changed;
            }

            case 1: {
                LiveData<Object> liveData = (LiveData<Object>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;

                        changed = true;
                    }
                }

                return changed;
            }

            case 2: {
                LiveData<Boolean> liveData = (LiveData<Boolean>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;

                        changed = true;
                    }
                }

                return changed;
            }

            case 3: {
                LiveData<Boolean> liveData = (LiveData<Boolean>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;

                        changed = true;
                    }
                }

                return changed;
            }
        }

        return false;
    }
}
