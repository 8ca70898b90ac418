/*
 * Shows one section of the sections menu and handles taps on it. setSection and setViewModel store
 * their value, set a dirty bit under the lock and request a rebind. executeBindings writes the
 * section name into the title when the section bit or the initial bit is set, and attaches the
 * click listener only on the initial pass. A tap selects the section through the organization view
 * model, or posts a back-press event if that section is already selected.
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
import app.organization.model.SectionModel;
import app.organization.repository.OrganizationViewModel;

public class SectionItemBinding extends SectionIconBinding implements BindingClickListener.BindingClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    // The icon is found by id into slot 2, while slot 0 (root) and slot 1 (title) come from
    // binding tags.
    sparseIntArray.put(R.id.icon, 2);
    sViewsWithIds = sparseIntArray;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.TextView titleView;
  // listeners
  public final View.OnClickListener mCallback1;

  public SectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the icon goes to the parent class; root and title are fields of this class, assigned
    // from the same bindings array after super returns.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x5 mask used for the title, so the first pass both writes the title
        // and attaches the listener.
        mDirtyFlags = 0x4L;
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
    if (22 == variableId) {
      setSection((SectionModel) variable);
    }
    else if (32 == variableId) {
      setViewModel((SectionsMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable SectionModel Section) {
    this.mSection = Section;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SectionsMenuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is not tested by executeBindings, so a view model change alone redraws nothing;
      // the view model is read at tap time.
      mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    java.lang.String sectionName = null;
    SectionModel section = mSection;

    if ((dirtyFlags & 0x5L) != 0) {



        // A null section leaves the name null, which clears the title text.
        if (section != null) {
          // read section.name
          sectionName = section.getName();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sectionName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // section
    SectionModel section = mSection;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    SectionsMenuViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // No view model or no section means the click is ignored.
    if (viewModelJavaLangObjectNull && section != null) {
      // tapping the section that is already selected emits a back-press event instead of selecting it again
      SectionModel selectedSection = (SectionModel) viewModel.organizationViewModel.getSelectedFeature().getValue();
      // The selected value can be null before any selection; then the tap always selects. The
      // section is known to be non-null here.
      if (selectedSection != null && selectedSection.getId() == section.getId() && selectedSection.getType() == section.getType()) {
        // Example: with id 3 of type EVENTS selected, tapping id 3 of type EVENTS posts here,
        // while tapping id 3 of another type selects it below.
        viewModel.backPressMutable.postValue(new Object());
      } else {
        // The section's own type is passed along, and the second argument, which the feed rows
        // fill with an item id, stays null.
        viewModel.organizationViewModel.selectFeature(section.getId(), null, section.getType());
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): section
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
