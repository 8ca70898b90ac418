/*
 * Base binding of one filter chip. It keeps the chip's name, which a concrete subclass's setName
 * stores and applies, and inflate returns that subclass through DataBindingUtil.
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

/**
 * Binding of one filter chip; its text is the filter's name.
 */
public abstract class FiltersDialogItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setName; getName reads it back.
   */
  @Bindable
  protected String mName;

  protected FiltersDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static FiltersDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding registered for this layout, typed as this class.
    return DataBindingUtil.inflate(inflater, R.layout.filters_dialog_item, root, attachToRoot);
  }
}
