/*
 * Binds one staff member list item. Each setter stores its value, marks its bit in dirtyFlags,
 * notifies its property id and requests a rebind. executeBindings then takes and clears the bits
 * under the lock. The avatar, names and title are rewritten whenever the staff member changed or a
 * full bind is pending. A click callback, created once in the constructor, is attached to the root
 * layout during the full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.google.android.material.textview.MaterialTextView;

import app.binding.ViewBindingAdaptersKt;

import app.staff.ui.StaffViewModel;

import app.staff.ui.click.StaffMemberClickListener;

public class StaffMemberItemBindingImpl extends StaffMemberItemBinding implements StaffMemberClickListener.ClickHost {

    public final View.OnClickListener clickCallback;
    // Dirty ID declarations.
    public long dirtyFlags = -1L;

    public StaffMemberItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // With no id map, all 5 slots are filled from the views' binding tags, with slot 0 being
        // the root layout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, (SparseIntArray)null));
    }

    // Takes the views mapped from the layout before they are handed to the base class.
    private StaffMemberItemBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] idArray) {
        super((Object)component, view, 0, (ImageView)idArray[1], (ConstraintLayout)idArray[0], (MaterialTextView)idArray[2], (MaterialTextView)idArray[3], (MaterialTextView)idArray[4]);
        avatarView.setTag((Object)null);
        rootLayout.setTag((Object)null);
        firstNameView.setTag((Object)null);
        lastNameView.setTag((Object)null);
        titleView.setTag((Object)null);
        view.setTag((int)R.id.dataBinding, (Object)this);
        // Created once and kept for the life of the binding, so every full bind attaches the same
        // listener instance.
        clickCallback = (View.OnClickListener)(new StaffMemberClickListener((StaffMemberClickListener.ClickHost)(this),1));
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        super.position = position;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public void setStaffMember(StaffMemberUI staffMember) {
        super.staffMember = staffMember;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setViewModel(StaffViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        StaffMemberUI staffMemberV = super.staffMember;
        // Mask 0xa selects bits 2 and 8. For example, flags 2 after setStaffMember or 8 on the
        // first bind both refresh the texts, while flags 1 from setPosition alone skips them.
        long staffMemberFlags = flags & 0xaL;
        String avatarUrl = null;
        String last = null;
        String titlePre = null;
        String first = null;

        // If the staff member bit is set but the staff member is null, all four values stay null
        // and are still passed to the views below.
        if (staffMemberFlags != 0L && staffMemberV != null) {
            avatarUrl = staffMemberV.getAvatar();
            last = staffMemberV.getLast();
            titlePre = staffMemberV
                    .getTitle();
            first = staffMemberV.getFirst();
        }

        if (staffMemberFlags != 0L) {
            ViewBindingAdaptersKt.loadAvatar(avatarView, avatarUrl, first, last);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstNameView, first);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lastNameView, last);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titlePre);
        }
        // Attaching only on a full bind is enough because clickCallback never changes.
        if ((flags & 8L) != 0) {
            rootLayout.setOnClickListener((View.OnClickListener)clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object data, int dirty) {
        switch (index) {

            default:
                return false;
        }
    }

}
