/*
 * Binds one dining list card to a DiningMenuItem, showing the item's day of month, weekday and
 * month. The card counts as selected when its id equals the id of the DiningViewModel's current
 * menu value. Setters and the observed menu LiveData set bits in dirtyFlags and request a rebind.
 * executeBindings then clears those bits, restyles the title, and shows or hides the label and
 * divider according to selection.
 */
package screen.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dining.model.DiningMenuItem;
import app.dining.DiningViewModel;
import app.ui.actions.ClickListener;

import com.branelor.granbyma.R;

public class ItemBindingImpl extends CardBindingBase implements ClickListener.Owner {
   /**
    * Bits are 0x1 for the menu LiveData, 0x2 for the item, 0x4 for the default color, 0x8 for the
    * selected color, 0x10 for state and 0x20 for the full pass. They are guarded by
    * synchronized(this).
    */
   public long dirtyFlags;
   public final ConstraintLayout rootLayout;
   public final View.OnClickListener clickListener;

   public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Five binding slots, 0 to 4, are filled, and no id map is passed.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The one observable slot is used for the menu LiveData that executeBindings registers.
      super(bindingComponent, root, 1, (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (View)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.title.setTag(null);
      this.subtitle.setTag(null);
      this.label.setTag(null);
      this.divider.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.clickListener = new ClickListener(this, 1);
      // Only the full-pass bit is set before the first rebind. Every mask in executeBindings
      // includes 0x20, so the first pass covers every view.
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public void setItem(DiningMenuItem item) {
      this.mItem = item;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   public void setDefaultColor(Integer defaultColor) {
      this.mDefaultColor = defaultColor;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(26);
      this.requestRebind();
   }

   @Override
   public void setSelectedColor(Integer selectedColor) {
      this.mSelectedColor = selectedColor;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(27);
      this.requestRebind();
   }

   @Override
   public void setState(DiningViewModel state) {
      this.mState = state;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(32);
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DiningMenuItem item = this.mItem;
      Integer defaultColor = this.mDefaultColor;
      Integer selectedColor = this.mSelectedColor;
      DiningViewModel state = this.mState;
      long bindingDirty = dirty & 0x3fL;
      String month;
      boolean selected;
      int labelVisibility;
      String dayOfMonth;
      String dayOfWeek;
      if(bindingDirty != 0L) {
         // The date texts come from the item only on item or full-pass changes. A null item leaves
         // all three null.
         if((dirty & 0x22L) != 0L && item != null) {
            dayOfMonth = item.dayOfMonth;
            dayOfWeek = item.dayOfWeek;
            month = item.month;
         } else {
            dayOfWeek = null;
            month = null;
            dayOfMonth = null;
         }

         // A missing item and a missing selected menu both fall back to id 0, so when neither is
         // present the card counts as selected.
         long itemId = item != null ? item.id : 0L;
         LiveData<DiningMenuItem> menu;
         if(state != null) {
            menu = state.menu;
         } else {
            menu = null;
         }

         // Slot 0 pairs with bit 0x1 in onFieldChange, so a new selected menu rebinds every card
         // that observes it.
         this.updateLiveDataRegistration(0, menu);
         DiningMenuItem selectedItem;
         if(menu != null) {
            selectedItem = menu.getValue();
         } else {
            selectedItem = null;
         }

         long selectedId;
         if(selectedItem != null) {
            selectedId = selectedItem.id;
         } else {
            selectedId = 0L;
         }

         // The card is highlighted when it shows the currently selected menu.
         selected = selectedId == itemId;
         if(bindingDirty != 0L) {
            dirty |= selected ? 128L : 64L;
         }

         if((dirty & 0x33L) != 0L) {
            dirty |= selected ? 512L : 256L;
         }

         // The value is View.VISIBLE (0) when selected and View.INVISIBLE (4) otherwise, so an
         // unselected card keeps the label's space in the layout. Changes to the colors alone skip
         // this step.
         if((dirty & 0x33L) != 0L) {
            if(selected) {
               labelVisibility = 0;
            } else {
               labelVisibility = 4;
            }
         } else {
            labelVisibility = 0;
         }
      } else {
         selected = false;
         month = null;
         dayOfMonth = null;
         dayOfWeek = null;
         labelVisibility = 0;
      }

      long appearanceDirty = dirty & 0x3fL;
      // safeUnbox turns a null Integer into 0. The chosen Integer is applied as the title's text
      // appearance, and only on API 23 or later, where setTextAppearance(int) exists.
      int textAppearance = appearanceDirty != 0L ? ViewDataBinding.safeUnbox(selected ? selectedColor : defaultColor) : 0;
      // The click listener never changes, so it is attached once, on the full pass.
      if((0x20L & dirty) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
      }

      if((0x22L & dirty) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dayOfMonth);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dayOfWeek);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, month);
      }

      if(appearanceDirty != 0L && ViewDataBinding.SDK_INT >= 23) {
         this.title.setTextAppearance(textAppearance);
      }

      if((dirty & 0x33L) != 0L) {
         this.label.setVisibility(labelVisibility);
         this.divider.setVisibility(labelVisibility);
      }

   }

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
    * Only local field 0 with fieldId 0 marks bit 0x1. Anything else returns false and leaves the
    * flags unchanged.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      }

      LiveData changed = (LiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }

      return false;
   }
}
