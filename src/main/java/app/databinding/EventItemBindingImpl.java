/*
 * Fills an event row from an Event and routes taps on the row to the home feed view model. Each
 * setter stores its value, sets a dirty bit under the instance lock and requests a rebind.
 * executeBindings takes and clears those bits and reads the event only when the event bit or the
 * initial bit is set. From it, it derives the texts and visibilities of the five text views. The
 * click handler reads the current fields at tap time, not values captured while binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.events.data.Event;
import app.main.home.generated.callback.BindingClickListener;
import app.home.ui.HomeFeedViewModel;
import app.organization.repository.OrganizationViewModel;

public class EventItemBindingImpl extends EventItemBinding implements BindingClickListener.BindingClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    // Slot 6 of the seven-slot bindings array is filled by the view with id R.id.view, and slots 0
    // to 5 come from the layout's binding tags.
    sparseIntArray.put(R.id.view, 6);
    sViewsWithIds = sparseIntArray;
  }

  // listeners
  public final View.OnClickListener mCallback365;

  public EventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
    );
    // The mapped views' binding tags are cleared, and setRootTag then stores this binding on the
    // root so it can be looked up from the view.
    this.root.setTag(null);
    this.dateView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.sourceView.setTag(null);
    this.categoryView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback365 = new BindingClickListener(this, 1);
    // Runs after mCallback365 is created, so the first pass, which sees bit 0x4, attaches a
    // non-null listener to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the bits instead of ORing them. 0x4 lies inside the 0x5 mask, so the next
      // pass both reads the event and attaches the click listener.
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
    // Each id is the one the matching setter passes to notifyPropertyChanged, and any other id
    // returns false without touching the binding.
    if (14 == variableId) {
      setNews((Event) variable);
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
  public void setNews(@Nullable Event News) {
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
      // Bit 0x2 is outside both masks tested in executeBindings, so a view model change alone
      // updates no view.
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
      // The flags are snapshotted and cleared under the lock, so a setter that runs during this
      // pass sets its bit again for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String eventSameDate = null;
    java.lang.String newsTitle = null;
    java.lang.String newsVenue = null;
    java.lang.String eventTime = null;
    java.lang.String newsStartDate = null;
    java.lang.String newsEndDate = null;
    boolean isEventEntireDay = false;
    boolean startDateEqualEndDate = false;
    Event news = mNews;
    boolean isEmptyVenue = false;
    int isEmptyTime = 0;
    int isEmptySource = 0;
    int isSameDate = 0;

    // Example: after setNews alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the event is
    // read. After setViewModel alone they are 0x2, and this block is skipped.
    if ((dirtyFlags & 0x5L) != 0) {


      // A null event leaves every string null and every boolean false. The title, subtitle, source
      // and category texts are then cleared, while the subtitle, source and date views stay
      // visible.
      if (news != null) {
        // read news.venue
        newsVenue = news.getVenue();
        // read news.title
        newsTitle = news.getTitle();
        // read news.isAllDay
        isEventEntireDay = news.getAllDay();
        // read news.endDate
        newsEndDate = news.getEndDate();
        // read news.parsedTime
        eventTime = news.getParsedTime();
        // read news.startDate
        newsStartDate = news.getStartDate();
      }


      if ((dirtyFlags & 0x5L) != 0) {
        if(isEventEntireDay) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      // A null venue counts as not empty, so the source view stays visible with no text, and only
      // an empty string hides it.
      if(newsVenue != null) {
        // read newsVenue.isEmpty()
        isEmptyVenue = newsVenue.isEmpty();
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if(isEmptyVenue) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      // An all-day event gets GONE for the subtitle view, which holds the parsed time, and any
      // other event gets VISIBLE.
      isEmptyTime = ((isEventEntireDay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      eventSameDate = this.dateView.getResources().getString(R.string.events_home_feed_date, newsEndDate);
      // A null start date gives false, so the date view is shown. With start and end both "A",
      // equals is true and the date view is hidden; with "A" and "B" it is shown.
      if(newsStartDate != null) {

        // read newsStartDate.equals(newsEndDate)
        startDateEqualEndDate = newsStartDate.equals(newsEndDate);
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if(startDateEqualEndDate) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      isEmptySource = ((isEmptyVenue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      isSameDate = ((startDateEqualEndDate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Only invalidateAll sets 0x4, so the listener is attached on the initial pass and not on
    // later setter calls.
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(mCallback365);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, eventSameDate);
      this.dateView.setVisibility(isSameDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsStartDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, eventTime);
      this.subtitleView.setVisibility(isEmptyTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, newsVenue);
      this.sourceView.setVisibility(isEmptySource);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, newsTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // news
    Event news = mNews;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // news != null
    boolean newsJavaLangObjectNull = false;
    // viewModel
    HomeFeedViewModel viewModel = mViewModel;



    // selectFeature runs only when both the view model and the event are set at tap time;
    // otherwise the tap does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      newsJavaLangObjectNull = (news) != (null);
      if (newsJavaLangObjectNull) {


        // Opens the event's module with the event id preselected; the type argument stays null.
        viewModel.getOrganizationViewModel().selectFeature(news.getCustomSectionId(), news.getId(), null);
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): news
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): isEmptyVenue false
      flag 4 (0x10L): isEmptyVenue true
      flag 5 (0x20L): startDateEqualEndDate false
      flag 6 (0x40L): startDateEqualEndDate true
      flag 7 (0x80L): isEventEntireDay false
      flag 8 (0x100L): isEventEntireDay true
    flag mapping end*/
}
