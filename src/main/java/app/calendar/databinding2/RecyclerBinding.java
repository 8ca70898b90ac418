/*
 * Declares the binding for a layout holding one RecyclerView and no variables; rvMonth is the same
 * object as recyclerView, so both fields reach one view.
 */
package app.calendar.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public static final int NONE;

  public final RecyclerView recyclerView;

  /** The day grid under the name the month adapter reads. */
  public final RecyclerView rvMonth;

  static {
    NONE = 0;
  }

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rvMonth = recyclerView;
  }
}
