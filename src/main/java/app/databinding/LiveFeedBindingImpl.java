/*
 * Routes taps on a live feed row to the section where that item should open. The setters only
 * store the item or view model, set a dirty bit under the lock and request a rebind.
 * executeBindings uses only the initial bit to attach the click listener, and no view content is
 * bound here. At tap time the handler chooses the first LIVE_FEED or the first COMBINED_FEED
 * section of the current organization, depending on its combined feed setting. It then passes the
 * item's id to selectFeature.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import java.util.NoSuchElementException;

import app.calendar.ui.UtilsKt;
import app.main.home.generated.callback.BindingClickListener;
import app.home.ui.HomeFeedViewModel;
import app.feed.model.CombinedFeed;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;
import app.organization.model.SectionType;
import app.organization.repository.OrganizationViewModel;

public class LiveFeedBindingImpl extends LiveFeedBinding2 implements BindingClickListener.BindingClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    // The image and text views are found by id into slots 1 and 2, and slot 0, the root, comes
    // from its binding tag.
    sparseIntArray.put(R.id.iv_home_live_feed_image, 1);
    sparseIntArray.put(R.id.tv_home_live_feed_context_text, 2);
    sViewsWithIds = sparseIntArray;
  }

  // listeners
  public final View.OnClickListener mCallback87;

  public LiveFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LiveFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
    );
    // Only the root's binding tag is cleared; the two views found by id are not touched.
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback87 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the only bit executeBindings tests, so only this call leads to the listener being
      // attached.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (14 == variableId) {
      setNews((CombinedFeed) variable);
    } else if (32 == variableId) {
      setViewModel((HomeFeedViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable CombinedFeed News) {
    this.mNews = News;
    synchronized (this) {
      // Bits 0x1 and 0x2 are recorded, but no view depends on them; the item and view model are
      // read only when the row is tapped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable HomeFeedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(mCallback87);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // news
    CombinedFeed news = mNews;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // news != null
    boolean newsJavaLangObjectNull = false;
    // viewModel
    HomeFeedViewModel viewModel = mViewModel;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      newsJavaLangObjectNull = (news) != (null);
      if (newsJavaLangObjectNull) {
        Long newsId = news.getId();
        SchoolsModel school = viewModel.getOrganizationFlow().getValue();
        // With no organization value yet, the tap does nothing.
        if (school != null) {
          // When orFalse gives false for the combined feed setting, the item opens in the first
          // LIVE_FEED section with its id preselected. If there is no such section, the section id
          // passed is orZero of null, and selection still runs.
          if (!UtilsKt.orFalse(school.isCombinedFeedEnabled())) {
            // without a combined feed the item opens in the first live feed section, if any
            OrganizationViewModel organizationViewModel = viewModel.getOrganizationViewModel();
            SectionModel liveFeedSection = null;
            for (SectionModel section : school.getSections()) {
              if (section.getType() == SectionType.LIVE_FEED) {
                liveFeedSection = section;
                break;
              }
            }
            organizationViewModel.selectFeature(
                UtilsKt.orZero(liveFeedSection != null ? Long.valueOf(liveFeedSection.getId()) : null), newsId, null);
            // Returning here keeps the combined feed lookup below from running for this case.
            return;
          }
          SectionModel combinedFeedSection = null;
          for (SectionModel section : school.getSections()) {
            if (section.getType() == SectionType.COMBINED_FEED) {
              combinedFeedSection = section;
              break;
            }
          }
          // When the combined feed is enabled but the organization lists no COMBINED_FEED section,
          // the tap throws NoSuchElementException instead of selecting anything.
          if (combinedFeedSection == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
          }
          viewModel.getOrganizationViewModel().selectFeature(combinedFeedSection.getId(), newsId, null);
        }
      }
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
