/*
 * Binds a ChoiceItem to a single checkbox's checked state and text. setChoiceState marks bit 0x1
 * and requests a rebind. The constructor and invalidateAll mark 0x4. executeBindings consumes the
 * bits under lock and, when either bit is set, copies the choice into the checkbox.
 */
package app.forms.databinding;

import android.view.View;

import com.branelor.granbyma.R;

import app.forms.details.FormDetailsViewModel;
import app.forms.details.ui.ChoiceItem;

public class ChoiceCheckBoxBindingImpl extends ChoiceCheckBoxBinding {

    /**
     * Bit 0x1 marks a new choice and 0x4 a full refresh; hasPendingBindings stays true while any
     * bit remains.
     */
    public long mDirtyFlags = -1L;

    public ChoiceCheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings finds one tagged view, and the element at index 0 is cast straight to the
        // checkbox.
        super(bindingComponent, root, 0
                , ((com.google.android.material.checkbox.MaterialCheckBox) mapBindings(bindingComponent, root, 1, null, (android.util.SparseIntArray) null)[0])
        );
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setChoiceState(ChoiceItem choiceState) {
        this.choiceState = choiceState;
        synchronized (this) {
            // OR-ing keeps bits from earlier calls that no pass has consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FormDetailsViewModel viewModel) {
       this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under one lock lets a setter that runs mid-pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        java.lang.String text = null;
        ChoiceItem choiceState = this.choiceState;

        // If the choice is null while 0x1 is set, selected stays false and text null, so the box
        // shows unchecked with no label.
        if ((dirtyFlags & 0x5L) != 0 && choiceState != null) {
            text = choiceState.getText();
            selected = choiceState.getSelected();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 goes to setChoiceState and 32 to setViewModel; other ids return false.
        if (14 == variableId) {
            setChoiceState((ChoiceItem) variable);
        } else if (32 == variableId) {
            setViewModel((FormDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
