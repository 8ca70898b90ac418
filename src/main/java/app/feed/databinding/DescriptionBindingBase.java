/*
 * Declares the title and description views and the Notification variable shared by description
 * bindings. The constructor stores the views once; bindViewModel is left to subclasses, which
 * store the notification and schedule a rebind.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notifications.local.model.Notification;
import com.branelor.core_ui.customviews.ExpandableTextView;

public abstract class DescriptionBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView titleView;
    public final ExpandableTextView descriptionView;

    /**
     * Last notification handed to bindViewModel, read by the subclass when the views are
     * rewritten; null until one is bound.
     */
    public Notification viewModel2;

    static {
        DEFAULT_VALUE = 0;
    }

    public DescriptionBindingBase(Object obj, View view, int i, TextView textView, ExpandableTextView expandableTextView, View view2) {
        super(obj, view, i);
        this.titleView = textView;
        this.descriptionView = expandableTextView;
    }

    public abstract void bindViewModel(Notification notification);
}
