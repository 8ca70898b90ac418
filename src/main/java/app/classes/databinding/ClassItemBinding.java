/*
 * Binds one class section row. setItem and setViewmodel store their value, set dirty bit 0x1 or
 * 0x2 and request a rebind. executeBindings applies the item's icon and name, and attaches the
 * click listener on the first pass. The view model feeds no view; the click listener reads it from
 * this binding when clicked.
 */
package app.classes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.classes.di.ClassSectionMenuViewModel;
import app.classes.click.ClassItemClickListener;
import app.classes.repository.ClassSectionMenuUI;

import com.branelor.granbyma.R;

import androidx.databinding.DataBindingComponent;

public class ClassItemBinding extends ClassItemBindingBase implements ClassItemClickListener.ClassItemClickHandler {

    public final View.OnClickListener mCallback19;
    public final ConstraintLayout layout;
    public final TextView root;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ClassItemBinding(DataBindingComponent bindingComponent, View root) {
        // With null as the id table, all three views are found only through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClassItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.imageView.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.root = (TextView) bindings[1];
        this.root.setTag(null);
        // root here is the constructor's View parameter, not the TextView field, so the binding is
        // stored on the inflated root view.
        root.setTag(R.id.dataBinding, this);

        this.mCallback19 = new ClassItemClickListener(this, 1);
        synchronized (this) {
            // This replaces the all-bits initial value with 0x4, so the first pass sets the row
            // content and attaches the listener together.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(ClassSectionMenuUI Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setViewmodel(ClassSectionMenuViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassSectionMenuUI item = this.mItem;
        int itemIConId = 0;
        int itemNameId = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Only bits 0x1 and 0x4 read the item. For flags of 0x2 after setViewmodel, 0x2 & 0x5
            // is 0, so neither the image nor the text is rewritten.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.iConId
                    itemIConId = item.iConId;
                    // read item.nameId
                    itemNameId = item.nameId;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setImageResource(itemIConId);
            this.root.setText(itemNameId);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.layout.setOnClickListener(this.mCallback19);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observed fields, so no field change ever reaches this
        // method to handle.
        return false;
    }
}
