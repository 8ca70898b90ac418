/*
 * Binds a layout that has only a RecyclerView and no variables or observed fields, so the rebind
 * cycle only clears its single dirty bit. The constructor and invalidateAll set bit 1, which keeps
 * hasPendingBindings true until executeBindings runs. setVariable rejects every id, and
 * onFieldChange never asks for a rebind.
 */
package app.calendar.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;

public class RecyclerBindingImpl extends RecyclerBinding {
  public long dirtyFlags = -1L;

  public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero local fields, since nothing is observed; the RecyclerView is the first mapped view.
    super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int index, Object viewModel, int localFieldId) {
    return false;
  }
}
