/*
 * Declares the views of the notifications feed screen and the NotificationsViewModel they display:
 * a toolbar, a title text, a list and a swipe-to-refresh container. Subclasses define how a view
 * model is stored and applied through bindViewModel.
 */
package app.feed.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import app.feed.NotificationsViewModel;

public abstract class FeedBindingBase extends ViewDataBinding {

    public final Toolbar toolbar;
    public final MaterialTextView titleText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Set by the subclass's bindViewModel and null before that; the subclass then treats every
     * value it would read from it as null.
     */
    public NotificationsViewModel viewModel;

    /**
     * The int is handed to ViewDataBinding as the number of local observer slots the subclass may
     * register.
     */
    public FeedBindingBase(Object obj, View view, int i, ConstraintLayout constraintLayout, Toolbar toolbar2, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView materialTextView) {
        super(obj, view, i);
        this.toolbar = toolbar2;
        this.recyclerView = recyclerView2;
        this.swipeRefresh = swipeRefreshLayout;
        this.titleText = materialTextView;
    }

    public abstract void bindViewModel(NotificationsViewModel notificationsViewModel);
}
