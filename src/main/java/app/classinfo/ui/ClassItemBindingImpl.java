/*
 * Concrete binding for a teacher row. It shows the teacher's first name both as the title and as
 * the avatar's content description, and it loads the avatar from its URL with initials. setItem
 * stores the Teacher, raises the item bit and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and updates the views when the item bit or the full-rebind bit
 * is set.
 */
package app.classinfo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.classinfo.viewmodel.ClassInfoViewModel;
import app.onboarding.BindingAdapters;
import app.teachers.model.Teacher;

import com.branelor.granbyma.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding implementation that tracks pending changes as bits in mDirtyFlags and applies them in
 * executeBindings().
 */
public class ClassItemBindingImpl extends ClassItemBinding {
  /**
   * Every read and write of these bits happens inside synchronized(this), so setters called on any
   * thread and the rebind pass see one consistent set of bits.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public ClassItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the layout's 3 views into an array, which the private constructor reads
    // as index 0 the root ConstraintLayout, 1 the icon and 2 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ClassItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    // The mapping tags are cleared from each view once it has been captured.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    // Storing this binding under R.id.dataBinding lets DataBindingUtil find it again from the root
    // view.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty so the first pass binds all views
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit, including the initial full-rebind bit, means executeBindings still has work
    // to do.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(Teacher Item) {
    // mItem is written before the flag is raised, so the rebind pass reads the new Teacher.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 14 is the binding id of the item variable
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public void setViewModel(ClassInfoViewModel ViewModel) {
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a change that arrives during this
    // pass sets a fresh bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFirstName = null;
    Teacher item = mItem;
    java.lang.String itemAvatarUrl = null;

    // 0x1: item changed, 0x4: full rebind
    if ((dirtyFlags & 0x5L) != 0) {

                // With a null item both strings stay null, so the views are set from null values
                // rather than left showing the previous teacher.
                if (item != null) {
                    // read item.avatarUrl
                    itemAvatarUrl = item.avatarUrl;
                    // read item.firstName
                    itemFirstName = item.firstName;
                }
    }
    // Example: after setItem alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the views
    // update. Flags of 0 skip all view work.
    if ((dirtyFlags & 0x5L) != 0) {

        if (ViewDataBinding.SDK_INT >= 4) {
            this.iconView.setContentDescription(itemFirstName);
        }
        BindingAdapters.loadInitialsAvatar(this.iconView, itemAvatarUrl, itemFirstName, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemFirstName);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false because the binding was built with zero local fields, so there are no
    // observable fields to react to.
    return false;
  }
}
