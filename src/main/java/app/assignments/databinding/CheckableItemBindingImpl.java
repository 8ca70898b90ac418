/*
 * Binds a checkable item row: the checkbox text is the item's name, its checked state follows
 * whether the view model's selected list contains the item, and a click forwards the item plus the
 * current single-selection and min-one values to onItemClicked. Every input just sets a dirtyFlags
 * bit that executeBindings reads and clears under the lock.
 */
package app.assignments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.core_ui.models.IdName;
import app.selection.dialog.SelectionViewModel;
import app.ui.clicklistener.ViewClickForwarder;

import com.branelor.granbyma.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

import androidx.databinding.DataBindingComponent;

public class CheckableItemBindingImpl extends CheckableItemBinding implements ViewClickForwarder.ClickCallback {
    public final View.OnClickListener clickListener;
    /**
     * Bit 1: the observed selected list changed; 2: new item; 4: new view model; 8: full bind. The
     * -1 start value is replaced in the constructor.
     */
    public long dirtyFlags = -1L;

    public CheckableItemBindingImpl(DataBindingComponent component, View root) {
        // Reserves slot 0 for observing the selected list; the one mapped view, index 0, is the
        // checkbox.
        super(component, root, 1, ((MaterialCheckBox) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]));

        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new ViewClickForwarder(this, 1);

        synchronized (this) {
            // 8 sits in both masks 15 and 10 and gates the click listener, so the first
            // executeBindings does all three view updates.
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public void setItem(IdName item) {
        this.item = item;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(14);

        requestRebind();
    }

    @Override
    public void setViewModel(SelectionViewModel selectionViewModel) {
        this.viewModel = selectionViewModel;

        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onActionSelected(int listener, View view) {
        IdName item = this.item;
        SelectionViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            LiveData<Boolean> singleSelectionLive = viewModel.singleSelectionLive;
            if ((singleSelectionLive != null ? true : false)) {
                Boolean isSingleSelection = singleSelectionLive.getValue();
                LiveData<Boolean> minOneSelectedLive = viewModel.minOneSelectedLive;
                if ((minOneSelectedLive != null ? true : false)) {
                    Boolean isMinOneSelected = minOneSelectedLive.getValue();
                    viewModel.onItemClicked(isSingleSelection, isMinOneSelected, item);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        IdName item;
        SelectionViewModel viewModel;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        item = this.item;
        viewModel = this.viewModel;
        String name = null;
        boolean selected = false;

        if ((dirtyFlags & 15L) != 0L) {
            // Only bits 2 or 8 fetch the name; otherwise name is null, but setText is skipped as
            // well, so the checkbox keeps its text.
            if ((dirtyFlags & 10L) != 0L && item != null) {
                name = item.getName();
            }

            LiveData<List<IdName>> selectedItemsLive = null;
            if (viewModel != null) {
                selectedItemsLive = viewModel.selectedItemsLive;
            }

            // Called on every dirty pass, so a view model swap moves the observer to the new list
            // and a null view model removes it.
            updateLiveDataRegistration(0, selectedItemsLive);

            List<IdName> selectedItems = null;
            if (selectedItemsLive != null) {
                selectedItems = selectedItemsLive.getValue();
            }
            if (selectedItems != null) {
                // Example: selected [x, y] and item y give checked, item z gives unchecked;
                // equality is IdName's equals, and a null list or view model unchecks.
                selected = selectedItems.contains(item);
            }
        }

        if ((dirtyFlags & 15L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.checkBox.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the full-bind bit, which alone falls in every mask.
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 14 routes to setItem and 32 to setViewModel, each through a cast that throws on a
        // mismatched type; any other id leaves variableSet false.
        if (14 == variableId) {
            setItem((IdName) variable);
        } else if (32 == variableId) {
            setViewModel((SelectionViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        switch (localFieldId) {
            case 0: {
                LiveData<List<IdName>> liveData = (LiveData<List<IdName>>) object;
                // Only slot 0 with fieldId 0 sets bit 1 and returns true.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;

                        changed = true;
                    }
                }

                return changed;
            }
        }

        return false;
    }
}
