/*
 * Declares the views and the view model variable of the combined feed binding, assigned once from
 * the constructor arguments; the concrete subclass supplies setViewModel and all update logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.combined.CombinedFeedViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding base for the combined feed layout; the app bar is accepted but not stored.
 */
public abstract class CombineFeedBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView rvCombineFeedList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialTextView tvLiveFeedNoPosts;
    /**
     * Written by the subclass's setViewModel and read on each bind pass; it stays null until set.
     */
    public CombinedFeedViewModel viewModel;

    public CombineFeedBindingBase(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, AppBarLayout appBarLayout, MaterialTextView materialTextView) {
        // localFieldCount sets how many observable slots ViewDataBinding tracks for the subclass;
        // CombineFeedBinding passes 1.
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.rvCombineFeedList = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvLiveFeedNoPosts = materialTextView;
    }

    public abstract void setViewModel(CombinedFeedViewModel viewModel);
}
