/*
 * Abstract binding for a switch row made of a BranelorSwitch, its container layouts, two icons,
 * two labels and a MainActivityViewModel. Each view can be reached under two or three field names.
 * The constructor points the alias fields at the same objects as the primary ones, so a change
 * made through one name is seen through the others. A subclass implements setSwitchItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.BranelorSwitch;

import app.main.activity.MainActivityViewModel;

public abstract class SwitchItemBindingBase extends ViewDataBinding {

    /**
     * Holds the activity view model the subclass binds from; it is not final, so it is replaced on
     * each set.
     */
    public MainActivityViewModel viewModel;

    // The names MainActivity and MainMenuBinding use for these views.
    public final BranelorSwitch switchItem, switchView;
    public final ConstraintLayout bottomMenuContainer, switchContainer;
    public final FrameLayout frameContainer;
    public final ImageView ivLogoAndText, ivSplashBg;
    public final AppCompatTextView tvMenuAndRoomsClasses, leftLabel, tvSchoolsAndRoomsMenu, rightLabel;

    /**
     * Primary names; the alias fields above hold the same references.
     */
    public final BranelorSwitch btn;

    public final ConstraintLayout layout;

    public final FrameLayout fl;

    public final ImageView iconStartImageView;

    public final ImageView iconEndImageView;

    public final AppCompatTextView nameTextView;

    public final AppCompatTextView descriptionTextView;

    public SwitchItemBindingBase(Object obj, View view, int i, BranelorSwitch btn, ConstraintLayout layout, FrameLayout fl, ImageView iconStartImageView, ImageView iconEndImageView, AppCompatTextView nameTextView, AppCompatTextView descriptionTextView) {
        super(obj, view, i);
        this.btn = btn;
        this.layout = layout;
        this.fl = fl;
        this.iconStartImageView = iconStartImageView;
        this.iconEndImageView = iconEndImageView;
        this.nameTextView = nameTextView;
        this.descriptionTextView = descriptionTextView;
        // The chained assignment gives switchItem and switchView the same btn reference; the lines
        // below do the same for the layouts and labels.
        this.switchItem = this.switchView = btn;
        this.bottomMenuContainer = this.switchContainer = layout;
        this.frameContainer = fl;
        this.ivLogoAndText = iconStartImageView;
        this.ivSplashBg = iconEndImageView;
        // For example, nameTextView, tvMenuAndRoomsClasses and leftLabel all refer to one view.
        this.tvMenuAndRoomsClasses = this.leftLabel = nameTextView;
        this.tvSchoolsAndRoomsMenu = this.rightLabel = descriptionTextView;
    }

    public abstract void setSwitchItem(@Nullable MainActivityViewModel st);
}
