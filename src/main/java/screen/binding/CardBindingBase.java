/*
 * Abstract binding for the dining list item layout. It keeps references to the card's three text
 * views and divider, plus the item, state and two color values that a concrete binding reads on
 * each rebind. inflate goes through DataBindingUtil, so the object returned is the binding
 * registered for that layout.
 */
package screen.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dining.model.DiningMenuItem;
import app.dining.DiningViewModel;

public abstract class CardBindingBase extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   /**
    * Holds the last values passed to the abstract setters. The subclass stores each one here
    * before it requests a rebind.
    */
   public DiningMenuItem mItem;
   public DiningViewModel mState;
   public Integer mSelectedColor;
   public Integer mDefaultColor;
   public final TextView title;
   public final TextView subtitle;
   public final TextView label;
   public final View divider;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * localFieldCount is the number of observable slots the subclass registers. The view arguments
    * come from the subclass's mapped bindings array.
    */
   public CardBindingBase(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle, TextView label, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.title = title;
      this.subtitle = subtitle;
      this.label = label;
      this.divider = divider;
   }

   public abstract void setItem(DiningMenuItem item);

   public abstract void setDefaultColor(Integer defaultColor);

   public abstract void setSelectedColor(Integer selectedColor);

   public abstract void setState(DiningViewModel state);

    /**
     * The cast to CardBindingBase comes from the generic return type of DataBindingUtil.inflate.
     * attachToRoot decides whether the inflated card is added to root.
     */
    public static CardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.granbyma.R.layout.dining_list_item, root, attachToRoot);
    }
}
