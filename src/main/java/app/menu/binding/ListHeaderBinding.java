/*
 * Abstract binding for a header-and-list layout; its constructor receives header layout, list and
 * title views but stores only the list as a field.
 */
package app.menu.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final RecyclerView list;

  public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, RecyclerView list, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
