/*
 * Binds the dining screen layout to a Resource model and a DiningViewModel. The toolbar shows the
 * active school and organization names, and three meal rows show breakfast, dinner and lunch, with
 * empty meals hidden. The list, content and message views switch by loading state and list size.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, registers an observer on each LiveData it reads, and updates
 * only the views whose bits are set, with bit 0x40 marking a first full pass.
 */
package screen.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.onboarding.BindingAdapters;
import app.dining.model.DiningMenuItem;
import app.dining.DiningViewModel;
import app.ui.actions.CacheClearAction;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;
import app.di.Resource;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.paging.PagedList;

public class DiningBindingImpl extends ScreenBindingBase implements CacheClearAction.Host {
   /**
    * Maps view ids that carry no binding tag to their slots in the bindings array, 15 and 16, so
    * mapBindings can still place those views.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Pending change bits, always read and written under synchronized(this).
    */
   public long dirtyFlags;
   public final CoordinatorLayout coordinator;
   public final ConstraintLayout disclaimerLayout;
   /**
    * Created once in the constructor and attached to the refresh layout on the full-rebind pass.
    */
   public final kotlin.jvm.functions.Function0 refreshCallback;

   static {
      viewIdMap.put(R.id.appBarLayout, 15);
      viewIdMap.put(R.id.b_dining_disclaimer, 16);
   }

   public DiningBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 17 is the size of the bindings array, covering slots 0 to 16 that the private constructor
      // casts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
   }

   private DiningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 4, (AppBarLayout)bindings[15], (MaterialButton)bindings[16], (ConstraintLayout)bindings[6], (NestedScrollView)bindings[5], (RecyclerView)bindings[14], (SwipeRefreshLayout)bindings[13], (MaterialToolbar)bindings[1], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[9], (MaterialTextView)bindings[3], (View)bindings[4]);
      this.dirtyFlags = -1L;
      // Binding tags on the mapped views are cleared once the views are placed. The list instead
      // receives the scrolling-view string as its tag.
      this.contentLayout.setTag(null);
      this.coordinator = (CoordinatorLayout)bindings[0];
      this.coordinator.setTag(null);
      this.disclaimerLayout = (ConstraintLayout)bindings[2];
      this.disclaimerLayout.setTag(null);
      this.scrollView.setTag(null);
      RecyclerView recyclerView = this.list;
      recyclerView.setTag(recyclerView.getResources().getString(R.string.tag_scrolling_view));
      this.refreshLayout.setTag(null);
      this.toolbar.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.firstNameView.setTag(null);
      this.secondNameView.setTag(null);
      this.thirdNameView.setTag(null);
      this.fourthNameView.setTag(null);
      this.contentMessage.setTag(null);
      this.divider.setTag(null);
      // Storing this binding on the root view under R.id.dataBinding lets it be found again from
      // that view.
      root.setTag(R.id.dataBinding, this);
      this.refreshCallback = new CacheClearAction(this, 1);
      // Only the full-rebind bit is set before the first requestRebind. Every view-update mask in
      // executeBindings includes 0x40, so that first pass binds every view.
      synchronized(this) {
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   /**
    * Stores the model and marks bit 0x10. That bit drives the loading check, the list visibility
    * and the disclaimer visibility.
    */
   @Override
   public void setModel(Resource model) {
      this.mModel = model;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(20);
      this.requestRebind();
   }

   /**
    * Marks bit 0x20. All four observed LiveData fields are read from state, so this bit is part of
    * every mask that reads them.
    */
   @Override
   public void setState(DiningViewModel state) {
      this.mState = state;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(32);
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      // Taking and clearing the flags under the lock means a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Dirty bits: 0x1-0x8 observed LiveData fields, 0x10 model, 0x20 state, 0x40 full rebind.
      Resource model = this.mModel;
      DiningViewModel state = this.mState;
      // Model, state, paging and full-pass changes all need the loading check. When not loading,
      // the derived bits 0x100 and 0x400 enable reading the paged list. When loading, the added
      // bits 0x80 and 0x200 leave the list unread.
      long modelDirty = dirty & 0x71L;
      boolean contentVisible = false;
      boolean listEmpty = true;
      boolean notLoading;
      if(modelDirty != 0L) {
         notLoading = !(model instanceof Resource.Loading);
         if(modelDirty != 0L) {
            if(notLoading) {
               dirty = dirty | 0x100L | 0x400L;
            } else {
               dirty = dirty | 0x80L | 0x200L;
            }
         }
      } else {
         notLoading = false;
      }

      PagedList<DiningMenuItem> menuList = null;
      String schoolName;
      String organizationName;
      String lunch;
      String dinner;
      String breakfast;
      boolean lunchVisible;
      boolean dinnerVisible;
      boolean breakfastVisible;
      // The labeled block lets the menu branch break out with its computed meal strings. Every
      // other path falls through and resets all meal values to null and hidden. schoolName and
      // organizationName keep what was computed, which is null when none of their bits changed.
      menuValues: {
         if((dirty & 0x6eL) != 0L) {
            if((dirty & 0x62L) != 0L) {
               LiveData<SectionModel> activeSchool;
               if(state != null) {
                  activeSchool = state.activeSchool;
               } else {
                  activeSchool = null;
               }

               // Registering in slot 1 means a later change of activeSchool reaches onFieldChange
               // as local field 1, which sets bit 0x2.
               this.updateLiveDataRegistration(1, activeSchool);
               SectionModel section;
               if(activeSchool != null) {
                  section = activeSchool.getValue();
               } else {
                  section = null;
               }

               if(section != null) {
                  schoolName = section.getName();
               } else {
                  schoolName = null;
               }
            } else {
               schoolName = null;
            }

            if((dirty & 0x64L) != 0L) {
               LiveData<SchoolsModel> activeOrganization;
               if(state != null) {
                  activeOrganization = state.activeOrganization;
               } else {
                  activeOrganization = null;
               }

               // Slot 2 pairs with bit 0x4, so an organization change rebinds only the toolbar
               // subtitle.
               this.updateLiveDataRegistration(2, activeOrganization);
               SchoolsModel organization;
               if(activeOrganization != null) {
                  organization = activeOrganization.getValue();
               } else {
                  organization = null;
               }

               if(organization != null) {
                  organizationName = organization.getName();
               } else {
                  organizationName = null;
               }
            } else {
               organizationName = null;
            }

            if((dirty & 0x68L) != 0L) {
               LiveData<DiningMenuItem> menu;
               if(state != null) {
                  menu = state.menu;
               } else {
                  menu = null;
               }

               // Slot 3 pairs with bit 0x8. Each list item binding also observes this same menu
               // LiveData to decide which card is selected.
               this.updateLiveDataRegistration(3, menu);
               DiningMenuItem menuItem;
               if(menu != null) {
                  menuItem = menu.getValue();
               } else {
                  menuItem = null;
               }

               if(menuItem != null) {
                  lunch = menuItem.lunch;
                  dinner = menuItem.dinner;
                  breakfast = menuItem.breakfast;
               } else {
                  breakfast = null;
                  lunch = null;
                  dinner = null;
               }

               // TextUtils.isEmpty treats null and "" alike. For example, a breakfast of "" hides
               // both titleView and subtitleView.
               boolean lunchEmpty = TextUtils.isEmpty(lunch);
               boolean dinnerEmpty = TextUtils.isEmpty(dinner);
               boolean breakfastEmpty = TextUtils.isEmpty(breakfast);
               lunchVisible = !lunchEmpty;
               dinnerVisible = !dinnerEmpty;
               breakfastVisible = !breakfastEmpty;
               break menuValues;
            }
         } else {
            organizationName = null;
            schoolName = null;
         }

         lunchVisible = false;
         dinnerVisible = false;
         breakfastVisible = false;
         breakfast = null;
         lunch = null;
         dinner = null;
      }

      boolean hasItems;
      // The paged list is read only when the model is not loading. Slot 0 pairs with bit 0x1, so a
      // new paged value runs this step again.
      if((dirty & 0x500L) != 0L) {
         LiveData<PagedList<DiningMenuItem>> pagingState;
         if(state != null) {
            pagingState = state.pagingState;
         } else {
            pagingState = null;
         }

         this.updateLiveDataRegistration(0, pagingState);
         if(pagingState != null) {
            menuList = pagingState.getValue();
         }

         // With the not-loading bits set, hasItems is false only for a list that is present and
         // empty. listEmpty is true for a null list or one of size 0, so for a null list both end
         // up true.
         hasItems = (0x100L & dirty) != 0L ? !(menuList != null ? menuList.isEmpty() : false) : false;
         if((0x400L & dirty) == 0L || (menuList != null ? menuList.size() : 0) != 0) {
            listEmpty = false;
         }
      } else {
         // While loading, or when none of the paging inputs changed, both flags stay false.
         hasItems = false;
         listEmpty = false;
      }

      // Worked cases: loading hides both content and message. Not loading with 3 items shows the
      // content and hides the message. Not loading with an empty list hides the content and shows
      // the message.
      long visibilityDirty = 0x71L & dirty;
      boolean messageVisible;
      if(visibilityDirty != 0L) {
         if(!notLoading) {
            hasItems = false;
         }

         if(notLoading) {
            contentVisible = listEmpty;
         }

         messageVisible = contentVisible;
         contentVisible = hasItems;
      } else {
         messageVisible = false;
      }

      if(visibilityDirty != 0L) {
         BindingAdapters.setVisible(this.contentLayout, contentVisible);
         BindingAdapters.setVisible(this.scrollView, contentVisible);
         BindingAdapters.setVisible(this.list, contentVisible);
         BindingAdapters.setVisible(this.contentMessage, messageVisible);
         BindingAdapters.setVisible(this.divider, contentVisible);
      }

      // The disclaimer follows only the model and the full pass. It shows whenever the model is
      // not a Resource.Loading, and that includes a null model.
      if((0x50L & dirty) != 0L) {
         BindingAdapters.setVisible(this.disclaimerLayout, notLoading);
      }

      // The refresh callback never changes, so it is attached once, on the full pass.
      if((0x40L & dirty) != 0L) {
         BindingAdapters.setRefreshListener(this.refreshLayout, this.refreshCallback);
      }

      // The two toolbar texts update from separate bits, so a school change leaves the subtitle
      // untouched.
      if((dirty & 0x64L) != 0L) {
         this.toolbar.setSubtitle(organizationName);
      }

      if((dirty & 0x62L) != 0L) {
         this.toolbar.setTitle(schoolName);
      }

      // Each meal puts its text in one view and has a second view that only follows its
      // visibility. Breakfast uses titleView with subtitleView, dinner uses firstNameView with
      // secondNameView, and lunch uses thirdNameView with fourthNameView.
      if((dirty & 0x68L) != 0L) {
         BindingAdapters.setVisible(this.titleView, breakfastVisible);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, breakfast);
         BindingAdapters.setVisible(this.subtitleView, breakfastVisible);
         BindingAdapters.setVisible(this.firstNameView, dinnerVisible);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameView, dinner);
         BindingAdapters.setVisible(this.secondNameView, dinnerVisible);
         BindingAdapters.setVisible(this.thirdNameView, lunchVisible);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdNameView, lunch);
         BindingAdapters.setVisible(this.fourthNameView, lunchVisible);
      }

   }

   /**
    * True while any change bit is waiting for executeBindings.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Each LiveData slot sets its own bit: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets 0x4 and
    * slot 3 sets 0x8. Only fieldId 0 counts. Any other id or slot returns false and leaves the
    * flags unchanged.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0: {
         LiveData changed = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
            return true;
         }

         return false;
      }
      case 1: {
         LiveData changed = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
            return true;
         }

         return false;
      }
      case 2: {
         LiveData changed = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
            return true;
         }

         return false;
      }
      case 3: {
         LiveData changed = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
            return true;
         }

         return false;
      }
      default:
         return false;
      }
   }
}
