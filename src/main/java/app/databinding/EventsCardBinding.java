/*
 * Binds a card whose root, when tapped, opens the organization's events section through the home
 * feed view model. The only bindable value is the view model. Its setter marks bit 0x1, but
 * executeBindings acts only on the initial bit 0x2 and attaches the click listener once. At tap
 * time the handler reads the current organization value, looks for the first section of type
 * EVENTS and passes its id to selectFeature.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calendar.ui.UtilsKt;
import app.main.home.generated.callback.BindingClickListener;
import app.home.ui.HomeFeedViewModel;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;
import app.organization.model.SectionType;
import app.organization.repository.OrganizationViewModel;

public class EventsCardBinding extends ViewModelBinding implements BindingClickListener.BindingClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // listeners
  public final View.OnClickListener mCallback70;

  public EventsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, where index 0 is the root layout, found by binding tag because sViewsWithIds is
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private EventsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
      this.root.setTag(null);
      setRootTag(root);
      // listeners
      mCallback70 = new BindingClickListener(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 is what makes the next pass attach mCallback70; a view model change alone
      // (0x1) attaches nothing.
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
    // Only the view model id is accepted, and any other id returns false.
    if (32 == variableId) {
      setViewModel((HomeFeedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeFeedViewModel ViewModel) {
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
      // The flags are read and cleared under the lock, so a setter racing this pass keeps its bit
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.root.setOnClickListener(mCallback70);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    HomeFeedViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A null view model makes the tap do nothing.
    if (viewModelJavaLangObjectNull) {
      OrganizationViewModel organizationViewModel = viewModel.getOrganizationViewModel();
      // This reads the latest value held by the organization flow, so the section chosen reflects
      // the organization at tap time, not at bind time.
      SchoolsModel school = viewModel.getOrganizationFlow().getValue();
      Long eventsSectionId = null;
      if (school != null) {
        Iterable<SectionModel> sections = school.getSections();
        if (sections != null) {
          // first section of type EVENTS, if any
          SectionModel eventsSection = null;
          // The loop stops at the first match, so with two EVENTS sections the earlier one in
          // iteration order wins.
          for (SectionModel section : sections) {
            if (section.getType() == SectionType.EVENTS) {
              eventsSection = section;
              break;
            }
          }
          if (eventsSection != null) {
            eventsSectionId = eventsSection.getId();
          }
        }
      }
      // With no school, sections or events section the id falls back to zero, and selection still
      // runs.
      organizationViewModel.selectFeature(UtilsKt.orZero(eventsSectionId), null, null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
