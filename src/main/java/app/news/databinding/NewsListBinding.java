/*
 * Declares the views of a news list screen: the app bar, coordinator, recycler view, swipe-refresh
 * container, toolbar and an empty-state text. It also holds the NewsViewModel that a subclass
 * binds to those views. The constructor takes every view already resolved, in the order listed,
 * and passes the first three arguments to ViewDataBinding.
 */
package app.news.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.news.ui.NewsViewModel;

public abstract class NewsListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final RecyclerView rvNews;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tvNewsFragmentNoPosts;
    /**
     * Set by the subclass's setViewModel; it stays null until that call.
     */
    public NewsViewModel viewModel;

    public NewsListBinding(Object obj, View view, int i, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
                           RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                           MaterialToolbar materialToolbar, MaterialTextView materialTextView) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.coordinator = coordinatorLayout;
        this.rvNews = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = materialToolbar;
        this.tvNewsFragmentNoPosts = materialTextView;
    }

    public abstract void setViewModel(NewsViewModel newsViewModel);
}
