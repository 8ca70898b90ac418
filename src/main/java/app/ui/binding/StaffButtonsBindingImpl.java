/*
 * Fills the staff detail element layout from the staff member LiveData of a StaffDetailViewModel
 * and keeps it current. Setting the view model, or an emission from that LiveData, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers the LiveData and copies each staff member field into its view. Because mask 7
 * covers every bit, any pending change rebinds all views at once. A null view model or a null
 * staff member leaves every field null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;
import com.branelor.media.staff.ui.model.StaffMemberUI;

import app.binding.ViewBindingAdaptersKt;

import app.calendar.ui.UtilsKt;

import app.staff.detail.StaffDetailViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public class StaffButtonsBindingImpl extends StaffButtonsBinding {

    // Dirty ID declarations.
    public long dirtyFlags = -1L;
    /**
     * Views located by id instead of by binding tag; the staff buttons list goes to slot 8 of the
     * mapped array.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    static {
        StaffButtonsBindingImpl.idToIndex.put(R.id.rv_staff_buttons, (int)8);
    }

    public StaffButtonsBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings collects the layout's 9 views into an array whose slots the private
        // constructor reads, with slot 0 being the root layout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, StaffButtonsBindingImpl.idToIndex));
    }

    // Takes the views mapped from the layout before they are handed to the base class.
    private StaffButtonsBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] idArray) {
        // The local field count of 1 matches the single LiveData registration slot used in
        // executeBindings.
        super((Object)component, view, 1, (RecyclerView)idArray[8], (ImageView)idArray[1], (TextView)idArray[4], (TextView)idArray[3], (TextView)idArray[2], (TextView)idArray[6], (TextView)idArray[5], (TextView)idArray[7]);
        rootLayout =
                (ConstraintLayout)idArray[0];
        rootLayout.setTag((Object)null);
        staffAvatar.setTag((Object)null);
        owner.setTag((Object)null);
        disconnectedAction.setTag((Object)null);
        settingsButton.setTag((Object)null);
        p2pSend.setTag((Object)null);
        webIdentity.setTag((Object)null);
        localCall.setTag((Object)null);
        view.setTag((int)R.id.dataBinding, (Object)this);
        // Starts with only the full-rebind bit (4) so the first executeBindings fills every view.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setStaffViewModel(StaffDetailViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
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
        // Bit meanings: 1 = the staff member LiveData emitted, 2 = view model set, 4 = full rebind
        // requested.
        StaffDetailViewModel viewModel = super.viewModel;
        long changedFlags = flags & 7L;
        boolean hideWhenEmpty = true;
        int visible = 0;
        String contentDescription = null;
        String phoneNumber;
        String first;
        String department;
        String link;
        String last;
        String avatar;
        String title;
        boolean phoneNumberEmpty;
        boolean departmentEmpty;
        boolean titleEmpty;
        // With no bits pending, every value stays null or false and the second block leaves the
        // views untouched.
        if (changedFlags != 0L) {
            // A null view model yields a null LiveData, and registering null drops any earlier
            // observation at slot 0.
            LiveData staffMemberData = viewModel != null ? viewModel.staffMember : (LiveData)null;
            // Registers the staff member LiveData at local slot 0, so later emissions come back
            // through onFieldChange with index 0.
            this.updateLiveDataRegistration(0, staffMemberData);
            // The current value is read now; a staff member emitted later comes back through
            // onFieldChange and triggers another rebind.
            StaffMemberUI staffMember = staffMemberData != null ? (StaffMemberUI) staffMemberData.getValue() : null;
            if (staffMember != null) {
                contentDescription = staffMember.getFullName();
                phoneNumber = staffMember.getPhoneNumber();
                first = staffMember.getFirst();
                department = staffMember.getDepartment();
                link = staffMember.getLink();
                last = staffMember.getLast();
                avatar = staffMember.getAvatar();
                title = staffMember.getTitle();
            } else {
                title = null;
                phoneNumber = null;
                first = null;
                department = null;
                link = null;
                last = null;
                avatar = null;
            }
            // The full name fills the avatar_description format string, which becomes the avatar's
            // content description.
            contentDescription = staffAvatar.getResources().getString(R.string.avatar_description, contentDescription);
            // A null field counts as not empty, so only an empty string sets a flag. For example,
            // a phone number "" gives true, while null gives false.
            phoneNumberEmpty = phoneNumber != null ? phoneNumber.isEmpty() : false;
            departmentEmpty = department != null ? department.isEmpty() : false;
            titleEmpty = title != null ? title.isEmpty() : false;
        } else {
            phoneNumberEmpty = false;
            departmentEmpty = false;
            titleEmpty = false;
            title = null;
            phoneNumber = null;
            first = null;
            department = null;
            link = null;
            last = null;
            avatar = null;
        }

        if (changedFlags != 0L) {
            if (ViewDataBinding.SDK_INT >= 4)
                staffAvatar.setContentDescription(contentDescription);
            ViewBindingAdaptersKt.loadAvatar(staffAvatar, avatar, first, last);
            // Each emptiness flag goes to bindVisibility for the same view that receives the
            // matching text, for example the department flag and text both go to owner.
            ViewBindingAdaptersKt.bindVisibility(owner, departmentEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(owner, department);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(disconnectedAction, last);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(settingsButton, first);
            ViewBindingAdaptersKt.bindVisibility(p2pSend, phoneNumberEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(p2pSend, phoneNumber);
            ViewBindingAdaptersKt.bindVisibility(webIdentity, titleEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(webIdentity, title);
            TextView linkView = localCall;
            Intrinsics.checkNotNullParameter(linkView, "view");
            // formatLink must return a non-null string, since its length is read below.
            String linkText = UtilsKt.formatLink(link);
            // The text is written only when the view is not a Button.
            if (!(linkView instanceof Button)) {
                linkView.setText(linkText);
            }
            // An empty formatted link gives hidden = true and visibility 8 (View.GONE). Any
            // non-empty text gives false and visibility 0 (View.VISIBLE).
            Boolean hidden = linkText.length() != 0 ? false : hideWhenEmpty;
            Intrinsics.checkNotNullParameter(linkView, "view");
            linkView.setVisibility(hidden == null || hidden.booleanValue() ? 8 : visible);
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone. Because mask 7 covers
            // every bit, the next pass still rebinds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Binding property id 32 is the staff view model.
        if (variableId == 32) {
            setStaffViewModel((StaffDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object data, int contigIndex) {
        switch (index) {
            case 0:
                // Index 0 is the slot passed to updateLiveDataRegistration for the staff member
                // LiveData.
                return onChangeStaffMember_1((MutableLiveData) data, contigIndex);
            default:
                return false;
        }
    }

    private boolean onChangeStaffMember_1(MutableLiveData staffMemberData, int fieldId) {
        boolean isUpdatedOnNewTransaction = true;
        // Field id 0 means the whole LiveData value changed. Other ids return false and request no
        // rebind.
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Returning true after marking bit 1 lets the base class schedule executeBindings.
        return isUpdatedOnNewTransaction;
    }

}
