/*
 * Binds a layout whose only bound view is a ConstraintLayout root and which declares no variables,
 * so all the binding tracks is whether its initial pass has run. The constructor maps one view
 * slot, clears the root's binding tag and calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. executeBindings then only clears the flags, so hasPendingBindings is true
 * just between those two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends ViewBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of one slot, and index 0 is the root layout, found by its binding
    // tag because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // this layout declares no variables
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
