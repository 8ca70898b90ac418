/*
 * Binding for a filters dialog layout whose only mapped view is the chip group. It stores a
 * FilterViewModel when given one but binds nothing from it. invalidateAll sets a flag and requests
 * a rebind, hasPendingBindings reports true until that pass runs, and executeBindings only clears
 * the flags.
 */
package app.modules.screens.filters.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.branelor.granbyma.R;
import com.google.android.material.chip.ChipGroup;

import app.filters.dialog.FilterViewModel;
import app.filters.dialog.databinding.FiltersDialogBinding;

/**
 * The filters dialog binding for layout/filters_dialog_0; the chips are added from code, so it
 * only holds the view model.
 */
public class FiltersDialogBinding2 extends FiltersDialogBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 in the array that mapBindings fills; the constructor casts that entry to the
    // ChipGroup.
    sViewsWithIds.put(R.id.cg_filters, 1);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FiltersDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FiltersDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0, (ChipGroup) bindings[1]);
    ((View) bindings[0]).setTag(null);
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
    // 32 is the only variable id accepted, as the view model; any other id is refused with false.
    if (32 == variableId) {
      setViewModel((FilterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FilterViewModel ViewModel) {
    // No flag is set and no rebind is requested, because executeBindings reads nothing from the
    // view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
