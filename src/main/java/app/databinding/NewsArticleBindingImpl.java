/*
 * Opens a news article's detail screen when its home feed row is tapped. The setters store the
 * item or view model, set a dirty bit under the lock and request a rebind. executeBindings acts
 * only on the initial bit 0x4, attaching the click listener once, and the row's image and text are
 * not bound here. At tap time the handler copies the current item's fields into a NewsUI and asks
 * the view model to navigate with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.branelor.media.news.ui.model.NewsUI;

import java.util.Collections;
import java.util.List;

import app.main.home.generated.callback.BindingClickListener;
import app.home.ui.ActionHomeFragmentToNewsDetailsFragment;
import app.home.ui.HomeFeedViewModel;
import app.feed.model.CombinedFeed;

public class NewsArticleBindingImpl extends NewsArticleBinding implements BindingClickListener.BindingClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    // The image and context text are located by id into slots 1 and 2 of the three-slot array, and
    // the root in slot 0 comes from its binding tag.
    sparseIntArray.put(R.id.iv_home_news_article_image, 1);
    sparseIntArray.put(R.id.tv_home_news_article_context_text, 2);
    sViewsWithIds = sparseIntArray;
  }
  // listeners
  public final View.OnClickListener mCallback9;

  public NewsArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NewsArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
    );
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier bits with just 0x4, which executeBindings tests before attaching
      // mCallback9.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setNews((CombinedFeed) variable);
    }
    else if (32 == variableId) {
      setViewModel((HomeFeedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable CombinedFeed News) {
    this.mNews = News;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable HomeFeedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter called mid-pass sets its bit again for the next
      // pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(mCallback9);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // news
    CombinedFeed news = mNews;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    HomeFeedViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Without a view model the tap is ignored.
    if (viewModelJavaLangObjectNull) {
      List<String> newsAttachments;
      // Fields are copied in the order NewsUI takes them. A null gallery list becomes an empty
      // list, so the detail screen always receives a list of attachments.
      NewsUI newsUI = new NewsUI(news.getId(), news.getTitle(), news.getContent(), news.getContent_text(), news.getTimeAgo(), news.getAuthor(),
          news.getAuthor_avatar(), news.getCoverImage(), news.getLink(),
          (newsAttachments = news.getGallery_images()) == null ? Collections.<String>emptyList() : newsAttachments);
      // Navigation goes through the view model, using a home-to-news-details action that carries
      // the built NewsUI.
      viewModel.navigate(new ActionHomeFragmentToNewsDetailsFragment(newsUI));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): news
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
