/*
 * Adds nothing to ViewDataBinding beyond a constructor that passes its three arguments straight
 * through.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
  public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
