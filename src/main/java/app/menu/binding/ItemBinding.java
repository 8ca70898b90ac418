/*
 * Binds one class row: it holds the row's title view and the class item and view model that a
 * concrete subclass pushes into that view. It also offers a static helper that builds the row from
 * its layout and returns the binding.
 */
package app.menu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.tallera.ClassesMenuViewModel;
import app.di.provider2.ClassMenuUI;

public abstract class ItemBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView titleText;

  /**
   * Written by the subclass setter and read back, as stored, through getViewModel.
   */
  public ClassesMenuViewModel mViewModel;

  public ClassMenuUI mItem;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(ClassesMenuViewModel viewModel);

  public abstract void setItem(ClassMenuUI item);

  public ClassMenuUI getItem() {
    return mItem;
  }

  public ClassesMenuViewModel getViewModel() {
    return mViewModel;
  }

  /** Inflates tallera_item and returns its binding. */
  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the caller adds the
    // returned root itself.
    return DataBindingUtil.inflate(inflater, R.layout.tallera_item, parent, attachToParent);
  }
}
