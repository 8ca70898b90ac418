package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.home.ui.HomeFeedViewModel;
import app.feed.model.CombinedFeed;

/**
 * Abstract binding for live feed cards; image and context text are exposed but not bound here.
 */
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
  public final ImageView image;

  @NonNull
  public final MaterialTextView contextText;

  public LiveFeedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, MaterialTextView contextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.contextText = contextText;
  }

  /**
   * Feed item used only by the click handler.
   */
  public abstract void setNews(@Nullable CombinedFeed news);

  public abstract void setViewModel(@Nullable HomeFeedViewModel viewModel);
}
