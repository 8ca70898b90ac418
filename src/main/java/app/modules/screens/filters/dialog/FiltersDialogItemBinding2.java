/*
 * Binding for one filter chip, where the inflated root itself is the Chip and its text follows a
 * name string. setName stores the name, sets bit 0x1, notifies property 14 and requests a rebind.
 * executeBindings sets the chip text when either the name bit or the invalidateAll bit 0x2 is set.
 */
package app.modules.screens.filters.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import app.filters.dialog.databinding.FiltersDialogItemBinding;

/**
 * The chip binding for layout/filters_dialog_item_0: the chip is the root and shows the name.
 */
public class FiltersDialogItemBinding2 extends FiltersDialogItemBinding {
  private final Chip mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FiltersDialogItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With a count of 1 and no id map, the only entry is index 0, the chip the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FiltersDialogItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (Chip) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 14 is the id that routes to setName, the same id setName passes to notifyPropertyChanged.
    if (14 == variableId) {
      setName((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 covers both bits, so the text is set on the first pass even before a name is given, when
    // mName is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView0, mName);
    }
  }
}
