/*
 * Declares the abstract binding for the live feed row of the home feed. It holds the root, image
 * and context text views, plus the bindable CombinedFeed item and HomeFeedViewModel, whose setters
 * the concrete subclass implements. The getters return the stored fields directly. inflate hands
 * the home_feed_list_live_feed_item layout to DataBindingUtil and returns the binding registered
 * for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.textview.MaterialTextView;

import app.home.ui.HomeFeedViewModel;
import app.feed.model.CombinedFeed;

public abstract class LiveFeedBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @Bindable
  public CombinedFeed mNews;

  @Bindable
  public HomeFeedViewModel mViewModel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHomeLiveFeedImage;

  @NonNull
  public final MaterialTextView tvHomeLiveFeedContextText;

  /**
   * The views are assigned by position, so the subclass must pass them in the order root, image,
   * context text from its mapped bindings array.
   */
  public LiveFeedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, MaterialTextView contextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivHomeLiveFeedImage = image;
    this.tvHomeLiveFeedContextText = contextText;
  }

  public abstract void setNews(@Nullable CombinedFeed news);

  @Nullable
  public CombinedFeed getNews() {
    return mNews;
  }

  @Nullable
  public HomeFeedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable HomeFeedViewModel viewModel);

  @NonNull
  public static LiveFeedBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_feed_list_live_feed_item, root, attachToRoot);
  }
}
