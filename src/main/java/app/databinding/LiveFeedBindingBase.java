/*
 * Declares the live feed layout's toolbar, list, refresh layout and text view, assigned once from
 * the constructor. It also holds the view model field that LiveFeedBinding reads on each pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.di.LiveFeedViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class LiveFeedBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView rvLiveFeedList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until setViewModel runs; the subclass then binds null names and a false item check.
     */
    public LiveFeedViewModel viewModel;
    /**
     * LiveFeedBinding sets its visibility from whether the feed list currently has any items.
     */
    public final MaterialTextView titleView;

    public LiveFeedBindingBase(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, AppBarLayout appBarLayout, MaterialTextView materialTextView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.rvLiveFeedList = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = materialTextView;
    }

    public abstract void setViewModel(LiveFeedViewModel liveFeedViewModel);
}
