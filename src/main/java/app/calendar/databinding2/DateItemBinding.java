/*
 * Declares the binding for one day cell in the calendar grid. It has a single date TextView plus
 * variables for the day, the view model and four colour values. Each variable has an abstract
 * setter that the implementation uses to mark its part of the binding dirty.
 */
package app.calendar.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.ui.BaseCalendarViewModel;
import app.calendar.ui.CalendarDay;

public abstract class DateItemBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * The colour variables are nullable Integers; the implementation uses them as drawable resource
   * ids and unboxes them.
   */
  public Integer highlightColor;

  public CalendarDay date;

  public BaseCalendarViewModel viewModel;

  public Integer normalColor;

  public Integer selectedColor;

  public Integer todayColor;

  public final TextView dateText;

  static {
    NONE = 0;
  }

  public DateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  public abstract void setDate(CalendarDay date);

  public abstract void setTodayColor(Integer todayColor);

  public abstract void setHighlightColor(Integer highlightColor);

  public abstract void setSelectedColor(Integer selectedColor);

  public abstract void setNormalColor(Integer normalColor);

  public abstract void setViewModel(BaseCalendarViewModel viewModel);
}
