package app.menu.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tallera.ClassesMenuViewModel;
import app.di.provider2.ClassMenuItem;

/**
 * Binds one class row: a title plus a click target on the row root.
 */
public abstract class ItemBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView titleText;

  public ClassesMenuViewModel mViewModel;

  public ClassMenuItem mItem;

  /**
   * Only titleText is kept. The row root is held by the implementation.
   */
  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(ClassesMenuViewModel viewModel);

  public abstract void setItem(ClassMenuItem item);
}
