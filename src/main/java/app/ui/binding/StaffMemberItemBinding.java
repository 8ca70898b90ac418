/*
 * Abstract binding base for a staff member list item. It holds the avatar, name and title views,
 * the root layout, and the variables a generated subclass binds: the staff member shown, the
 * StaffViewModel and the item position. The subclass implements the three setters and writes the
 * staff member's fields into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.google.android.material.textview.MaterialTextView;

import app.staff.ui.StaffViewModel;

public abstract class StaffMemberItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ImageView avatarView;
    public final MaterialTextView firstNameView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView lastNameView;
    public StaffViewModel viewModel;
    public final MaterialTextView titleView;
    /**
     * The position is stored and flagged (bit 1) but executeBindings() does not read it.
     */
    public int position;
    /**
     * The item's data; when it is null, the next bind passes null values to the avatar and text
     * views.
     */
    public StaffMemberUI staffMember;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The argument order differs from the field order: the root layout comes second, right after
     * the avatar.
     */
    public StaffMemberItemBinding(Object component, View view, int bindingIndex, ImageView avatarView, ConstraintLayout rootLayout, MaterialTextView firstNameView, MaterialTextView lastNameView, MaterialTextView titleView) {
        super(component, view, bindingIndex);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.firstNameView = firstNameView;
        this.lastNameView = lastNameView;
        this.titleView = titleView;

    }

    public abstract void setPosition(int position);

    public abstract void setStaffMember(StaffMemberUI staffMember);

    public abstract void setViewModel( StaffViewModel viewModel);
}
