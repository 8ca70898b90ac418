/*
 * Binding for the filters dialog's button bar. The constructor builds one click listener per
 * button, each reading mViewModel only when clicked. executeBindings attaches both listeners on
 * the pass that invalidateAll triggers. setVariable and setViewModel only store the view model, so
 * a model set after the first bind is still used by later clicks.
 */
package app.modules.screens.filters.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

import app.filters.dialog.FilterViewModel;
import app.filters.dialog.databinding.FiltersDialogDoneButtonBinding;

/**
 * The bar binding for layout/filters_dialog_done_button_0. Clear posts the reset event; done
 * posts the checked filter id (null with no chip checked) as the selection. The view model is
 * read when clicked, so a missing one makes both buttons do nothing.
 */
public class FiltersDialogDoneButtonBinding2 extends FiltersDialogDoneButtonBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_filters_clear, 1);
    sViewsWithIds.put(R.id.btn_filters_done, 2);
  }

  private final View.OnClickListener mClearCallback;
  private final View.OnClickListener mDoneCallback;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FiltersDialogDoneButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FiltersDialogDoneButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Reads mViewModel into a local once, so the null check and the call use the same instance.
    mClearCallback = v -> {
      FilterViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getMutableResetEvent().setValue(Boolean.TRUE);
      }
    };
    mDoneCallback = v -> {
      FilterViewModel viewModel = mViewModel;
      if (viewModel != null) {
        // Copies getFilterId's current value into the selected-filter LiveData; setValue needs the
        // main thread, where click listeners run.
        viewModel.getMutableSelectedFilter().setValue(viewModel.getFilterId().getValue());
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Each call replaces the flags with 0x2, the bit executeBindings tests before attaching the
      // listeners.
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
    // Accepts the same variable id, 32, that FiltersDialogBinding2 takes for the view model.
    if (32 == variableId) {
      setViewModel((FilterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FilterViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class was given zero local fields, so no observed field can call this.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll in the constructor replaces the initial -1 flags with 0x2, so the listeners
    // are attached on the first pass and again after any later invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnFiltersClear.setOnClickListener(mClearCallback);
      this.btnFiltersDone.setOnClickListener(mDoneCallback);
    }
  }
}
