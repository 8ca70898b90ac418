/*
 * Base binding of the filters dialog layout. It keeps the chip group and the current view model,
 * while the concrete subclass implements setViewModel to store and apply it.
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
import com.google.android.material.chip.ChipGroup;

import app.filters.dialog.FilterViewModel;

/**
 * Binding of the filters dialog: the chip group that the dialog fills with one chip per filter.
 */
public abstract class FiltersDialogBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cgFilters;

  @Bindable
  protected FilterViewModel mViewModel;

  protected FiltersDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cgFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgFilters = cgFilters;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FiltersDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout and returns the binding registered for it, typed as this
    // class by inference.
    return DataBindingUtil.inflate(inflater, R.layout.filters_dialog, root, attachToRoot);
  }
}
