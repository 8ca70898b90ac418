/*
 * Base binding of the bar under the filters dialog, holding the clear and done buttons and the
 * view model. A concrete subclass implements setViewModel, and inflate obtains that subclass
 * through DataBindingUtil.
 */
package app.filters.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

import app.filters.dialog.FilterViewModel;

/**
 * Binding of the bar under the filters dialog: clear empties the chips, done reports the choice.
 */
public abstract class FiltersDialogDoneButtonBinding extends ViewDataBinding {
  /**
   * Passed in through the constructor and fixed for the binding's life.
   */
  @NonNull
  public final MaterialButton btnFiltersClear;

  @NonNull
  public final MaterialButton btnFiltersDone;

  /**
   * Written by the subclass's setter and returned by getViewModel.
   */
  @Bindable
  protected FilterViewModel mViewModel;

  protected FiltersDialogDoneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFiltersClear, MaterialButton btnFiltersDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFiltersClear = btnFiltersClear;
    this.btnFiltersDone = btnFiltersDone;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FiltersDialogDoneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout's registered binding comes back typed as this class; with attachToRoot true the
    // inflated layout is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.filters_dialog_done_button, root, attachToRoot);
  }
}
