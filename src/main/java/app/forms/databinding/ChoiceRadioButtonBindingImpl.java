/*
 * Concrete radio-button binding whose passes set nothing on the button. The constructor marks bit
 * 0x2 and requests a rebind. executeBindings only clears the flags, so hasPendingBindings reports
 * true from construction until that first pass runs. invalidateAll restores the same bit.
 */
package app.forms.databinding;

import android.view.View;

import com.branelor.granbyma.R;

import app.forms.details.ui.ChoiceItem;

public class ChoiceRadioButtonBindingImpl extends ChoiceRadioButtonBinding {

    public long mDirtyFlags = -1L;

    public ChoiceRadioButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , ((com.google.android.material.radiobutton.MaterialRadioButton) mapBindings(bindingComponent, root, 1, null, (android.util.SparseIntArray) null)[0])
        );
        // Clears the tag mapBindings used to find the button.
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void setChoiceState(ChoiceItem choiceState) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            setChoiceState((ChoiceItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
