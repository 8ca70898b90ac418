/*
 * Wires the floating action button of the sections menu to a back-press event on the view model.
 * The only variable is the view model, and its setter marks bit 0x1 and requests a rebind.
 * executeBindings, however, acts only on the initial bit 0x2, which attaches the click listener
 * once. A tap posts a fresh object to backPressMutable when a view model is set and does nothing
 * otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.main.home.generated.callback.BindingClickListener;
import app.home.viewmodel.state.SectionsMenuViewModel;

public class SectionsMenuFragmentBinding extends SectionsMenuBinding implements BindingClickListener.BindingClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    // The list and the settings button are found by id into slots 2 and 3, while the blur layout
    // in slot 0 and the fab in slot 1 come from binding tags.
    sparseIntArray.put(R.id.rv_sections_menu_fragment, 2);
    sparseIntArray.put(R.id.b_settings, 3);
    sViewsWithIds = sparseIntArray;
  }
  // listeners
  public final View.OnClickListener mCallback10;

  public SectionsMenuFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SectionsMenuFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (io.alterac.blurkit.BlurLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Only the tagged views, fab and blur root, have their binding tags cleared.
    this.fab.setTag(null);
    this.blurView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Without 0x2 the fab would never receive mCallback10, since the setter only sets 0x1.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (32 == variableId) {
      setViewModel((SectionsMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SectionsMenuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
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
      // Read and cleared under the lock, so a concurrent setter keeps its bit for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.fab.setOnClickListener(mCallback10);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    SectionsMenuViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // A new object is posted for each tap, and LiveData's postValue delivers it on the main
      // thread.
      viewModel.backPressMutable.postValue(new Object());
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
