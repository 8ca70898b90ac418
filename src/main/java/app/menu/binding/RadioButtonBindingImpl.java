/*
 * Drives one radio button from two variables: checked sets its checked state and item sets its
 * text to the ward's display name. Setters and setVariable record dirty bits and request a rebind.
 * executeBindings then updates only the property whose bit, or the initial-bind bit, is set.
 */
package app.menu.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.di.provider2.WardUI;

public class RadioButtonBindingImpl extends RadioButtonBinding  {

    // 0x1 checked, 0x2 item, 0x4 initial bind
    public long mDirtyFlags = -1L;

    public RadioButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only one slot is needed, because the radio button is itself the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private RadioButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialRadioButton) bindings[0]
            );
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes both properties, since 0x4 is in both masks
                // used by executeBindings; any pending 0x1 or 0x2 bits are simply covered by it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 sets checked and id 14 sets item, the same ids each setter passes to
        // notifyPropertyChanged. A value of the wrong type for either id throws
        // ClassCastException. An unknown id returns false and changes nothing.
        if (13 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (14 == variableId) {
            setItem((WardUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public void setItem(WardUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a setter running mid-pass
            // triggers a further pass.
            mDirtyFlags = 0;
        }
        Boolean checked = mChecked;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        String itemDisplayName = null;
        WardUI item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null checked value into false, so a missing value unchecks the
                // button.
                androidxDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checked);
        }
        // Example: if only checked changed (0x1), then 0x1 & 0x6 = 0, so the display name is not
        // read and the text is kept.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
                // read Item.displayName
                itemDisplayName = item.getDisplayName();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxChecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves itemDisplayName null, and that null is set as the button text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, itemDisplayName);
        }
    }
}
