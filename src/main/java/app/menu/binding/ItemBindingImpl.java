/*
 * Keeps one class row in step with two variables. setItem and setViewModel each store a value, set
 * a dirty bit and request a rebind. executeBindings later reads the bits it has collected and
 * updates only the affected views. The title shows the item's class name, and it is highlighted
 * when the item's class id equals the view model's current class id. The row's root receives its
 * click listener on the initial pass.
 */
package app.menu.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.classes.model.data.ClassModel;
import app.tallera.ClassesMenuViewModel;
import app.ui.menu.MenuClickListener;
import app.di.provider2.ClassMenuUI;
import app.onboarding.BindingAdapters;

public class ItemBindingImpl extends ItemBinding implements MenuClickListener.MenuHost  {

    // 0x1 item, 0x2 viewModel, 0x4 initial bind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;

    public ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two binding slots: index 0 is the root ConstraintLayout and index 1 is the title, as the
        // cast views in the next constructor show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange() never marks this binding dirty.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets a lookup from the view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Built once, with this row as host and id 1, and attached to the root during the first
        // executeBindings.
        mCallback2 = new MenuClickListener(this, 1);
        synchronized(this) {
                // Only the initial-bind bit is set, and it is part of every mask in
                // executeBindings, so the first pass sets the text, the highlight and the click
                // listener.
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
    public void setViewModel(ClassesMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
    @Override
    public void setItem(ClassMenuUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassModel viewModelCurrentClass = null;
        boolean object = false;
        String itemClassName = null;
        ClassMenuUI item = mItem;
        ClassesMenuViewModel viewModel = mViewModel;
        String itemClassId = null;
        // Mask 0x7 covers item, view model and initial bind, because the highlight depends on both
        // the item and the view model.
        long itemOrViewModelFlags = dirtyFlags & 0x7L;

        if (itemOrViewModelFlags != 0) {
                // read Item.classId
                itemClassId = (item != null) ? item.getClassId() : null;
                // read ViewModel.currentClass
                viewModelCurrentClass = (viewModel != null) ? viewModel.currentClass : null;

                // value comparison of Item.classId and ViewModel.currentClass.classId
                if (java.util.Objects.equals(itemClassId, (viewModelCurrentClass != null) ? viewModelCurrentClass.classId : null)) {
                    // Objects.equals treats two nulls as equal, so a row with a null class id is
                    // also highlighted when there is no view model, no current class, or a current
                    // class whose id is null.
                    object = true;
                }
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                    // read Item.className
                    itemClassName = item.getClassName();
            }
        }
        // The text depends only on the item (0x1) and the initial bind (0x4). For example, flags
        // of 0x2 (only the view model changed) give 0x2 & 0x5 = 0, so the title text is left alone
        // while the highlight is still recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemClassName);
        }
        if (itemOrViewModelFlags != 0) {
            BindingAdapters.setHighlighted(this.titleText, object);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs whenever the initial-bind bit is set, which the constructor does, so the first
            // pass attaches the click listener to the root.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
}
