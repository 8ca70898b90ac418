package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.ui.HomeFeedViewModel;
import app.feed.model.CombinedFeed;

/**
 * Abstract binding for news article cards; image and context text are exposed for the adapter to
 * fill.
 */
public abstract class NewsArticleBinding extends ViewDataBinding {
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
  public final TextView contextText;

  public NewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, TextView contextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.contextText = contextText;
  }

  /**
   * Article passed to the details screen on click.
   */
  public abstract void setNews(@Nullable CombinedFeed news);

  public abstract void setViewModel(@Nullable HomeFeedViewModel viewModel);
}
