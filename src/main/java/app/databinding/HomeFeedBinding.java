/*
 * Abstract data-binding base for the home feed screen that holds typed references to its views
 * plus two bound variables, a Resource state and a HomeFeedViewModel. Subclasses supply the
 * setters, which store the value into mState or mViewModel and schedule a rebind; the getters here
 * simply return those stored fields. The constructor receives every view of the layout but keeps
 * only the ones declared as fields; the app bar, scroll view, title and label text views and
 * divider views are accepted and not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di.Resource;
import app.home.ui.HomeFeedViewModel;

public abstract class HomeFeedBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setState and read back by getState, so it reflects the last
   * value set even before bindings have run.
   */
  public Resource mState;

  /**
   * Written by the subclass's setViewModel; the subclass reads its LiveData streams during
   * binding.
   */
  public HomeFeedViewModel mViewModel;

  public final ConstraintLayout breakfastLayout;

  public final ConstraintLayout dinnerLayout;

  public final ConstraintLayout lunchLayout;

  public final ConstraintLayout clMenu;

  public final RecyclerView fixedFeedList;

  public final RecyclerView fixedEventsList;

  public final SwipeRefreshLayout homeFeedSrl;

  public final TabLayout homeTabLayout;

  public final MaterialToolbar homeToolbar;

  public final MaterialTextView breakfastTextView;

  public final MaterialTextView dinnerTextView;

  public final MaterialTextView tvCombinedFeedEventsEmpty;

  public final MaterialTextView tvCombinedFeedFeedEmpty;

  public final MaterialTextView lunchTextView;

  /**
   * _localFieldCount is the number of observable slots the subclass may register with
   * updateLiveDataRegistration (the implementation passes 4, one per LiveData stream); it is
   * forwarded to ViewDataBinding together with the component and root view.
   */
  public HomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout breakfastLayout, ConstraintLayout dinnerLayout,
      ConstraintLayout clEventsTitle, ConstraintLayout lunchLayout, ConstraintLayout clMenu,
      NestedScrollView nsvHomeFeed, RecyclerView fixedFeedList, RecyclerView fixedEventsList,
      SwipeRefreshLayout homeFeedSrl, TabLayout homeTabLayout, MaterialToolbar homeToolbar,
      MaterialTextView breakfastTextView, MaterialTextView tvCombinedFeedBreakfastLabel,
      MaterialTextView dinnerTextView, MaterialTextView tvCombinedFeedEventsEmpty,
      MaterialTextView tvCombinedFeedEventsTitle, MaterialTextView tvCombinedFeedFeedEmpty,
      MaterialTextView tvCombinedFeedFeedTitle, MaterialTextView lunchTextView,
      MaterialTextView tvCombinedFeedMenuTitle, TextView tvDiningFragmentDinnerLabel,
      TextView tvDiningFragmentLunchLabel, View viewBreakfast, View viewDinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakfastLayout = breakfastLayout;
    this.dinnerLayout = dinnerLayout;
    this.lunchLayout = lunchLayout;
    this.clMenu = clMenu;
    this.fixedFeedList = fixedFeedList;
    this.fixedEventsList = fixedEventsList;
    this.homeFeedSrl = homeFeedSrl;
    this.homeTabLayout = homeTabLayout;
    this.homeToolbar = homeToolbar;
    this.breakfastTextView = breakfastTextView;
    this.dinnerTextView = dinnerTextView;
    this.tvCombinedFeedEventsEmpty = tvCombinedFeedEventsEmpty;
    this.tvCombinedFeedFeedEmpty = tvCombinedFeedFeedEmpty;
    this.lunchTextView = lunchTextView;
  }

  /**
   * Implementations must store the value in mState and mark it dirty so the next binding pass
   * re-applies the loading visibility.
   */
  public abstract void setState(Resource state);

  public Resource getState() {
    return mState;
  }

  /**
   * Implementations must store the value in mViewModel and mark every LiveData-driven section
   * dirty, because a new view model supplies new streams.
   */
  public abstract void setViewModel(HomeFeedViewModel viewModel);

  public HomeFeedViewModel getViewModel() {
    return mViewModel;
  }
}
