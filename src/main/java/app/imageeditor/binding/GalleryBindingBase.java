/*
 * Exposes the views of a gallery layout to data binding: the coordinator layout, a close button, a
 * counter text and a view pager. The constructor passes the component, root view and integer to
 * ViewDataBinding and keeps four views in fields. The ConstraintLayout argument is accepted but
 * not stored.
 */
package app.imageeditor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class GalleryBindingBase extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fabClose;
    public final TextView counterText;
    public final ViewPager2 viewPager;

    public GalleryBindingBase(Object component, View view, int num, CoordinatorLayout layout, ConstraintLayout constraintLayout, FloatingActionButton fab, TextView textView, ViewPager2 viewPager) {
        super(component, view, num);
        this.coordinatorLayout = layout;
        this.fabClose = fab;
        this.counterText = textView;
        this.viewPager = viewPager;
    }
}
