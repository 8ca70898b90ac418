/*
 * Holds typed references to the views of the forms fragment layout, plus the view model that a
 * generated subclass binds from. The constructor receives views that were already looked up and
 * keeps the ones other code reads. setViewModel is abstract, and the implementation stores the
 * model and schedules a rebind.
 */
package app.forms.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.forms.ui.FormsViewModel;

public abstract class FormsFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton bFormsStatusMessage;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout clFormsFragmentContainer;
    public final TextView titleView;
    public final FrameLayout clFormsStatusMessageFragment;
    public final TextView footerView;
    /**
     * Not final: it starts null and is set through setViewModel. Bindings treat a null model as
     * having no form data.
     */
    public FormsViewModel viewModel;
    public final TextView subtitleView;

    /**
     * The second ConstraintLayout and the NestedScrollView are accepted but stored in no field.
     * The three TextViews map in order to title, subtitle and footer.
     */
    public FormsFragmentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, MaterialButton materialButton, ConstraintLayout constraintLayout, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3) {
        // The int is passed through to ViewDataBinding as the number of observable local fields
        // this binding tracks.
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.bFormsStatusMessage = materialButton;
        this.clFormsFragmentContainer = constraintLayout;
        this.clFormsStatusMessageFragment = frameLayout;
        this.coordinator = coordinatorLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }

    public abstract void setViewModel(FormsViewModel viewModel);
}
