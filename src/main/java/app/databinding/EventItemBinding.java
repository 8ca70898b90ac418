/*
 * Declares the abstract binding for the home feed event row. It holds the inflated views as final
 * fields, plus two bindable variables, an Event and a HomeFeedViewModel. The concrete subclass
 * implements their setters so that each change marks the binding dirty and schedules a rebind.
 * Callers create it through inflate, which hands the events_home_feed_list_item layout to
 * DataBindingUtil and gets back the binding registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.events.data.Event;
import app.home.ui.HomeFeedViewModel;

public abstract class EventItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView categoryView;

  // variables
  @Bindable
  public Event mNews;

  @Bindable
  public HomeFeedViewModel mViewModel;

  /**
   * Stores each view reference by position, so the subclass must pass root, date, title, subtitle,
   * source and category views in exactly this order from its mapped bindings array.
   */
  public EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView dateView, TextView titleView, TextView subtitleView,
      TextView sourceView, TextView categoryView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.dateView = dateView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.sourceView = sourceView;
    this.categoryView = categoryView;
  }

  public abstract void setNews(@Nullable Event news);

  @Nullable
  public Event getNews() {
    return mNews;
  }

  @Nullable
  public HomeFeedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable HomeFeedViewModel viewModel);

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.events_home_feed_list_item, root, attachToRoot);
  }
}
