/*
 * Abstract binding for a single ward choice shown as a radio button. It holds the ward item and a
 * checked flag that a subclass pushes into the button.
 */
package app.menu.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.di.provider2.WardUI;

public abstract class RadioButtonBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialRadioButton radioButton;

  public WardUI mItem;

  /**
   * Boxed so that it can be null; the subclass unboxes a null as false.
   */
  public Boolean mChecked;

  public RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setItem(WardUI item);

  public abstract void setChecked(Boolean checked);
}
