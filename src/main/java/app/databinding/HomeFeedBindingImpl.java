/*
 * Binds the home feed layout to a HomeFeedViewModel's four LiveData streams (events, combined
 * feed, organization, dining menu) and to a Resource state. Setters and LiveData change callbacks
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits, recomputes only the values whose bits are set, and pushes them into the views. The
 * four LiveData are observed through slots 0-3, registered during executeBindings, so
 * onFieldChange routes each callback by slot number back to its dirty bit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.binding.ViewBindingAdaptersKt;
import app.di.Resource;
import app.dining.model.DiningMenuItem;
import app.events.data.Event;
import app.feed.model.CombinedFeed;
import app.home.ui.HomeFeedViewModel;
import app.organization.model.SchoolsModel;

public class HomeFeedBindingImpl extends HomeFeedBinding {
  /**
   * Maps layout view IDs to slots 14-26 of the array built by mapBindings; slots 0-13 are the
   * views whose binding tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 14);
    sViewsWithIds.put(R.id.srl_home_feed_fragment, 15);
    sViewsWithIds.put(R.id.nsv_home_feed, 16);
    sViewsWithIds.put(R.id.tv_combined_feed_feed_title, 17);
    sViewsWithIds.put(R.id.cl_events_title, 18);
    sViewsWithIds.put(R.id.tv_combined_feed_events_title, 19);
    sViewsWithIds.put(R.id.cl_menu, 20);
    sViewsWithIds.put(R.id.tv_combined_feed_menu_title, 21);
    sViewsWithIds.put(R.id.tv_combined_feed_breakfast_label, 22);
    sViewsWithIds.put(R.id.view_breakfast, 23);
    sViewsWithIds.put(R.id.tv_dining_fragment_lunch_label, 24);
    sViewsWithIds.put(R.id.view_dinner, 25);
    sViewsWithIds.put(R.id.tv_dining_fragment_dinner_label, 26);
  }

  /**
   * Root CoordinatorLayout, slot 0 of the bindings array.
   */
  public final CoordinatorLayout mboundView0;

  /**
   * Slot 2 container whose visibility is driven by whether the state is Resource.Loading.
   */
  public final ConstraintLayout mboundView2;

  // Bits 0x1-0x8: observed LiveData fields 0-3; 0x10: state; 0x20: view model; 0x40: full rebind.
  public long mDirtyFlags = -1L;

  public HomeFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 27 is the array size, covering slot indices 0 through 26.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private HomeFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 local fields match the four LiveData slots 0-3; each array index is cast to the type
    // at that position in the base constructor's parameter list.
    super(bindingComponent, root, 4, (AppBarLayout) bindings[14],
        (ConstraintLayout) bindings[8],
        (ConstraintLayout) bindings[12],
        (ConstraintLayout) bindings[18],
        (ConstraintLayout) bindings[10],
        (ConstraintLayout) bindings[20],
        (NestedScrollView) bindings[16],
        (RecyclerView) bindings[4],
        (RecyclerView) bindings[7],
        (SwipeRefreshLayout) bindings[15],
        (TabLayout) bindings[5],
        (MaterialToolbar) bindings[1],
        (MaterialTextView) bindings[9],
        (MaterialTextView) bindings[22],
        (MaterialTextView) bindings[13],
        (MaterialTextView) bindings[6],
        (MaterialTextView) bindings[19],
        (MaterialTextView) bindings[3],
        (MaterialTextView) bindings[17],
        (MaterialTextView) bindings[11],
        (MaterialTextView) bindings[21],
        (TextView) bindings[26], (TextView) bindings[24],
        (View) bindings[23], (View) bindings[25]);
    // Binding tags are only needed for the lookup in mapBindings, so they are cleared once the
    // views are captured.
    this.breakfastLayout.setTag(null);
    this.dinnerLayout.setTag(null);
    this.lunchLayout.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.fixedFeedList.setTag(null);
    this.fixedEventsList.setTag(null);
    this.homeTabLayout.setTag(null);
    this.homeToolbar.setTag(null);
    this.breakfastTextView.setTag(null);
    this.dinnerTextView.setTag(null);
    this.tvCombinedFeedEventsEmpty.setTag(null);
    this.tvCombinedFeedFeedEmpty.setTag(null);
    this.lunchTextView.setTag(null);
    // Links the root view back to this binding so the binding can later be found from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 64 is 0x40, the full-rebind bit, which is part of every mask tested in executeBindings, so
      // the first pass computes and applies everything.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough because 0x40 alone selects every section.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 20 and 32 are the same ids passed to notifyPropertyChanged for state and viewModel; any
    // other id returns false so the caller knows it was not handled here.
    if (20 == variableId) {
      setState((Resource) variable);
    } else if (32 == variableId) {
      setViewModel((HomeFeedViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(Resource State) {
    this.mState = State;
    synchronized(this) {
      // 0x10 only enters the 0x50 mask, so a new state re-applies the loading visibility and
      // nothing else.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setViewModel(HomeFeedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 appears in the 0x61, 0x62, 0x64 and 0x68 masks, so a new view model re-reads all four
      // LiveData and re-registers every observer.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving while bindings run
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Resource state = mState;
    HomeFeedViewModel viewModel = mViewModel;
    // Evaluated only when the state bit or full-rebind bit is set; a null state fails instanceof
    // and counts as not loading.
    boolean isStateLoading = (dirtyFlags & 0x50L) != 0L ? state instanceof Resource.Loading : false;
    boolean isFeedEmpty;
    boolean isEventsNotEmpty;
    boolean isEventsEmpty;
    boolean isFeedNotEmpty;
    String lunch;
    String breakfast;
    int lunchVisibility;
    int dinnerVisibility;
    String schoolName;
    String dinner;
    int breakfastVisibility;
    // 0x6f covers the four LiveData bits plus 0x20 and 0x40; when none are set, every derived
    // value keeps its default and only the loading block below can run.
    if ((0x6fL & dirtyFlags) != 0L) {
      // Starts true and is cleared only when the feed has at least one item; a null view model,
      // LiveData or list all count as size 0.
      isFeedEmpty = true;
      if ((dirtyFlags & 0x61L) != 0L) {
        LiveData<List<Event>> events;
        if (viewModel != null) {
          events = viewModel.getHomeEvents();
        } else {
          events = null;
        }
        // Slot 0 now observes this LiveData; passing null drops the previous observation, and
        // later value changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, events);
        List<Event> eventList;
        if (events != null) {
          eventList = events.getValue();
        } else {
          eventList = null;
        }
        int eventsCount;
        if (eventList != null) {
          eventsCount = eventList.size();
        } else {
          eventsCount = 0;
        }
        // Example: 3 events gives isEventsNotEmpty true and isEventsEmpty false; a null list
        // counts as 0, giving the reverse.
        isEventsNotEmpty = eventsCount > 0;
        if (eventsCount == 0) {
          isEventsEmpty = true;
        } else {
          isEventsEmpty = false;
        }
      } else {
        isEventsEmpty = false;
        isEventsNotEmpty = false;
      }
      if ((dirtyFlags & 0x62L) != 0L) {
        LiveData<List<CombinedFeed>> feed;
        if (viewModel != null) {
          feed = viewModel.getFeed();
        } else {
          feed = null;
        }
        // Slot 1 observes the feed; its changes set bit 0x2.
        updateLiveDataRegistration(1, feed);
        List<CombinedFeed> feedList;
        if (feed != null) {
          feedList = feed.getValue();
        } else {
          feedList = null;
        }
        int feedSize;
        if (feedList != null) {
          feedSize = feedList.size();
        } else {
          feedSize = 0;
        }
        // Example: an empty list gives feedSize 0, so isFeedEmpty stays true and isFeedNotEmpty is
        // false.
        isFeedNotEmpty = feedSize > 0;
        if (feedSize != 0) {
          isFeedEmpty = false;
        }
      } else {
        isFeedEmpty = false;
        isFeedNotEmpty = false;
      }
      if ((dirtyFlags & 0x64L) != 0L) {
        LiveData<SchoolsModel> organizationFlow;
        if (viewModel != null) {
          organizationFlow = viewModel.getOrganizationFlow();
        } else {
          organizationFlow = null;
        }
        // Slot 2 observes the organization; its changes set bit 0x4.
        updateLiveDataRegistration(2, organizationFlow);
        SchoolsModel schoolModel;
        if (organizationFlow != null) {
          schoolModel = organizationFlow.getValue();
        } else {
          schoolModel = null;
        }
        if (schoolModel != null) {
          schoolName = schoolModel.getName();
        } else {
          schoolName = null;
        }
      } else {
        // This null is never applied, because setSubtitle below runs only under the same 0x64
        // mask.
        schoolName = null;
      }
      long menuDirtyFlags = dirtyFlags & 0x68L;
      if (menuDirtyFlags != 0L) {
        LiveData<DiningMenuItem> school;
        if (viewModel != null) {
          school = viewModel.getSchool();
        } else {
          school = null;
        }
        // Slot 3 observes the dining menu; its changes set bit 0x8.
        updateLiveDataRegistration(3, school);
        DiningMenuItem menu;
        if (school != null) {
          menu = school.getValue();
        } else {
          menu = null;
        }
        if (menu != null) {
          lunch = menu.lunch;
          dinner = menu.dinner;
          breakfast = menu.breakfast;
        } else {
          breakfast = null;
          lunch = null;
          dinner = null;
        }
        // TextUtils.isEmpty is true for both null and "", so a missing menu hides all three meal
        // layouts. Example: breakfast "Eggs" with lunch null gives breakfast VISIBLE and lunch
        // GONE.
        boolean isLunchEmpty = TextUtils.isEmpty(lunch);
        boolean isDinnerEmpty = TextUtils.isEmpty(dinner);
        boolean isBreakfastEmpty = TextUtils.isEmpty(breakfast);
        if (menuDirtyFlags != 0L) {
          dirtyFlags |= isLunchEmpty ? 256L : 128L;
        }
        if ((dirtyFlags & 0x68L) != 0L) {
          dirtyFlags |= isDinnerEmpty ? 1024L : 512L;
        }
        if ((dirtyFlags & 0x68L) != 0L) {
          dirtyFlags |= isBreakfastEmpty ? 4096L : 2048L;
        }
        lunchVisibility = isLunchEmpty ? View.GONE : View.VISIBLE;
        dinnerVisibility = isDinnerEmpty ? View.GONE : View.VISIBLE;
        breakfastVisibility = isBreakfastEmpty ? View.GONE : View.VISIBLE;
      } else {
        breakfast = null;
        // These zeros are never applied, since the menu views are updated only under the 0x68
        // mask.
        lunchVisibility = 0;
        dinnerVisibility = 0;
        breakfastVisibility = 0;
        dinner = null;
        lunch = null;
      }
    } else {
      breakfast = null;
      lunchVisibility = 0;
      dinnerVisibility = 0;
      isEventsEmpty = false;
      breakfastVisibility = 0;
      isFeedEmpty = false;
      dinner = null;
      lunch = null;
      isEventsNotEmpty = false;
      isFeedNotEmpty = false;
      schoolName = null;
    }
    // Visibility and text of each meal are applied together, only when the menu slot, view model
    // or full-rebind bit is set.
    if ((0x68L & dirtyFlags) != 0L) {
      this.breakfastLayout.setVisibility(breakfastVisibility);
      this.dinnerLayout.setVisibility(dinnerVisibility);
      this.lunchLayout.setVisibility(lunchVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakfastTextView, breakfast);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dinnerTextView, dinner);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lunchTextView, lunch);
    }
    if ((0x50L & dirtyFlags) != 0L) {
      // Hands the loading flag to the project's visibility adapter for the slot 2 container.
      ViewBindingAdaptersKt.bindVisibility(this.mboundView2, isStateLoading);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      // The list and its empty-message view receive complementary flags in the same pass, so they
      // always change together.
      ViewBindingAdaptersKt.bindVisibility(this.fixedFeedList, isFeedEmpty);
      ViewBindingAdaptersKt.bindVisibility(this.tvCombinedFeedFeedEmpty, isFeedNotEmpty);
    }
    if ((0x61L & dirtyFlags) != 0L) {
      ViewBindingAdaptersKt.bindVisibility(this.fixedEventsList, isEventsEmpty);
      // The tab layout shares the events list's flag, so both follow the same event count.
      ViewBindingAdaptersKt.bindVisibility(this.homeTabLayout, isEventsEmpty);
      ViewBindingAdaptersKt.bindVisibility(this.tvCombinedFeedEventsEmpty, isEventsNotEmpty);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      // A null subtitle results when the view model, the organization LiveData or its value is
      // missing.
      this.homeToolbar.setSubtitle(schoolName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * fieldId 0 signals a change to the LiveData value itself; marking only 0x1 makes the next pass
   * recompute just the events section, and returning true asks for that rebind.
   */
  private boolean onChangeViewModelEvents(LiveData<List<Event>> ViewModelEvents, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same pattern for the feed slot, marking 0x2 so only the feed views are recomputed.
   */
  private boolean onChangeViewModelFeed(LiveData<List<CombinedFeed>> ViewModelFeed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks 0x4 so only the toolbar subtitle is recomputed.
   */
  private boolean onChangeViewModelOrganizationFlow(LiveData<SchoolsModel> ViewModelOrganizationFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks 0x8 so only the meal layouts and texts are recomputed.
   */
  private boolean onChangeViewModelSchool(LiveData<DiningMenuItem> ViewModelSchool, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEvents((LiveData<List<Event>>) object, fieldId);
      case 1 :
        return onChangeViewModelFeed((LiveData<List<CombinedFeed>>) object, fieldId);
      case 2 :
        return onChangeViewModelOrganizationFlow((LiveData<SchoolsModel>) object, fieldId);
      case 3 :
        return onChangeViewModelSchool((LiveData<DiningMenuItem>) object, fieldId);
    }
    return false;
  }
}
