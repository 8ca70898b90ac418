/*
 * Declares the abstract binding behind EventsCardBinding, whose only bindable value is a
 * HomeFeedViewModel and only view is the ConstraintLayout root. The subclass implements
 * setViewModel, and getViewModel returns the stored field. inflate obtains the binding for
 * events_home_feed_see_all_item through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import com.branelor.granbyma.R;

import app.home.ui.HomeFeedViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @Bindable
  public HomeFeedViewModel mViewModel;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0 and its
   * onFieldChange always returns false.
   */
  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setViewModel(@Nullable HomeFeedViewModel viewModel);

  @Nullable
  public HomeFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.events_home_feed_see_all_item, root, attachToRoot);
  }
}
