/*
 * Declares the abstract binding for a news article row in the home feed. It holds the root, image
 * and context text views, plus the bindable CombinedFeed item and HomeFeedViewModel. The subclass
 * implements both setters, and the getters return the stored fields. inflate obtains the binding
 * for home_feed_list_news_item through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.home.ui.HomeFeedViewModel;
import app.feed.model.CombinedFeed;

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
  public final ImageView ivHomeNewsArticleImage;

  @NonNull
  public final TextView tvHomeNewsArticleContextText;

  /**
   * Assigns the views by position, so the subclass must pass root, image and context text in that
   * order. _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  public NewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, TextView contextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivHomeNewsArticleImage = image;
    this.tvHomeNewsArticleContextText = contextText;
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
  public static NewsArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_feed_list_news_item, root, attachToRoot);
  }
}
