/*
 * Binds one calendar day cell and handles its click, which selects that day. The cell's text,
 * enabled state, bottom drawable and foreground drawable are derived from the day, the view
 * model's selectedDate, todayDate and calendarEventDates LiveData, and four Integer drawable ids.
 * Each setter or LiveData change ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits under the lock, then recomputes only the outputs whose masks
 * overlap them. Bits 0x1 to 0x200 are inputs; bits from 0x400 up record branch outcomes within a
 * single pass.
 */
package app.calendar.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.calendar.click.CalendarClickListener;
import app.calendar.ui.BaseCalendarViewModel;
import app.calendar.ui.CalendarDay;

import com.branelor.granbyma.R;

import java.util.List;

public class DateItemBindingImpl extends DateItemBinding implements CalendarClickListener.ClickHandler {
  /**
   * Starts at -1, but the constructor replaces it with the initial-pass bit before the first
   * rebind.
   */
  public long dirtyFlags = -1L;

  /**
   * Calls back into onViewClick with source id 1.
   */
  public final View.OnClickListener clickListener;

  public DateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The three local fields are the three LiveData slots registered in executeBindings;
    // mapBindings finds one view, the date TextView, at index 0.
    super(bindingComponent, root, 3, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.dateText.setTag(null);
    // Tagging the root lets the data binding library find this binding from the view.
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new CalendarClickListener(this, 1);
    synchronized (this) {
      // 512 is 0x200, the initial-pass bit, so the first executeBindings() binds everything and
      // attaches the click listener.
      dirtyFlags = 512L;
    }
    requestRebind();
  }

  /**
   * Each setter stores the value, marks its own dirty bit, notifies the property id that
   * setVariable maps back to it, and schedules a rebind. The date bit 0x40 falls in all three
   * output masks, so a new date refreshes the label, the enabled state and both drawables.
   */
  @Override
  public void setDate(CalendarDay date) {
    this.date = date;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  /**
   * Bit 0x100 is only in the 0x3e4 mask, so a new todayColor rebinds just the bottom drawable.
   */
  @Override
  public void setTodayColor(Integer todayColor) {
    this.todayColor = todayColor;
    synchronized (this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  /**
   * Bit 0x20 is only in the 0x3e4 mask, so highlightColor affects only the bottom drawable.
   */
  @Override
  public void setHighlightColor(Integer highlightColor) {
    this.highlightColor = highlightColor;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  /**
   * Bit 0x10 is only in the 0x2db mask, so selectedColor affects only the foreground.
   */
  @Override
  public void setSelectedColor(Integer selectedColor) {
    this.selectedColor = selectedColor;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  /**
   * Bit 0x8 is only in the 0x2db mask, so normalColor affects only the foreground.
   */
  @Override
  public void setNormalColor(Integer normalColor) {
    this.normalColor = normalColor;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  /**
   * Bit 0x80 is in both drawable masks, so a new view model re-registers the LiveData slots
   * reached in that pass against it.
   */
  @Override
  public void setViewModel(BaseCalendarViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  /**
   * Does nothing unless both a view model and a day are bound; the selection key is the day's
   * yearMonthDay string, not its display text.
   */
  @Override
  public final void onViewClick(int sourceView, View viewClickControl) {
    final CalendarDay date = this.date;
    final BaseCalendarViewModel viewModel = this.viewModel;
    if (viewModel != null && date != null) {
      final String dateLabel = date.yearMonthDay;
      // Set on the LiveData and also passed straight to onDateSelected, so active observers see
      // the new selection before the callback runs.
      viewModel.mutableSelectedDate.setValue(dateLabel);
      viewModel.onDateSelected(dateLabel);
    }
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // bits for the next pass and is not lost.
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Integer normalColor = this.normalColor;
    final Integer selectedColor = this.selectedColor;
    final Integer highlightColor = this.highlightColor;
    final CalendarDay date = this.date;
    final BaseCalendarViewModel viewModel = this.viewModel;
    final Integer todayColor = this.todayColor;
    String dateYearMonthDay;
    String dateLabel;
    boolean dateYearMonthDayNonEmpty;
    // 0x3e4 covers every input of the bottom drawable plus the date bits; the day key read here is
    // used later for the event lookup.
    if ((flags & 0x3e4L) != 0L) {
      if (date != null) {
        dateYearMonthDay = date.yearMonthDay;
      } else {
        dateYearMonthDay = null;
      }
      // 0x240 is the date bit or the initial-pass bit; only then are the label and enabled state
      // recomputed.
      long textFlags = flags & 0x240L;
      if (textFlags != 0L) {
        // A null key counts as non-empty, so only an empty yearMonthDay disables the cell.
        dateYearMonthDayNonEmpty = !(dateYearMonthDay != null ? dateYearMonthDay.isEmpty() : false);
      } else {
        dateYearMonthDayNonEmpty = false;
      }
      if (textFlags != 0L && date != null) {
        dateLabel = date.text;
      } else {
        dateLabel = null;
      }
    } else {
      dateYearMonthDayNonEmpty = false;
      dateYearMonthDay = null;
      dateLabel = null;
    }
    String selectedDateValue;
    boolean hasSelectedDate;
    boolean hasEvent;
    // 0x3ff is every input bit, so this block runs on any rebind.
    if ((flags & 0x3ffL) != 0L) {
      // 0x2db covers the foreground inputs: the selectedDate and todayDate slots, normalColor,
      // selectedColor, date, viewModel and the initial pass.
      long selectedFlags = flags & 0x2dbL;
      if (selectedFlags != 0L) {
        LiveData<String> selectedDate;
        if (viewModel != null) {
          selectedDate = viewModel.selectedDate;
        } else {
          selectedDate = null;
        }
        // Registers the LiveData at slot 0, so its changes set bit 0x1 through onFieldChange and
        // trigger a rebind.
        updateLiveDataRegistration(0, selectedDate);
        if (selectedDate != null) {
          selectedDateValue = selectedDate.getValue();
        } else {
          selectedDateValue = null;
        }
        // A null value counts as a selection being present, and only an empty string means none;
        // the outcome is recorded as 0x800 or 0x400.
        hasSelectedDate = !(selectedDateValue != null ? selectedDateValue.isEmpty() : false);
        if (selectedFlags != 0L) {
          if (hasSelectedDate) {
            flags |= 0x800L;
          } else {
            flags |= 0x400L;
          }
        }
      } else {
        hasSelectedDate = false;
        selectedDateValue = null;
      }
      // hasEvent is true only when the event list is loaded and contains this day's key; the
      // outcome is recorded as 0x2000 or 0x1000. Changes in slot 2 set bit 0x4.
      long eventFlags = flags & 0x3e4L;
      if (eventFlags != 0L) {
        LiveData<List<String>> calendarEventDates;
        if (viewModel != null) {
          calendarEventDates = viewModel.calendarEventDates;
        } else {
          calendarEventDates = null;
        }
        updateLiveDataRegistration(2, calendarEventDates);
        List<String> calendarEventDatesGetValue;
        if (calendarEventDates != null) {
          calendarEventDatesGetValue = calendarEventDates.getValue();
        } else {
          calendarEventDatesGetValue = null;
        }
        if (calendarEventDatesGetValue != null) {
          hasEvent = calendarEventDatesGetValue.contains(dateYearMonthDay);
        } else {
          hasEvent = false;
        }
        if (eventFlags != 0L) {
          flags |= hasEvent ? 8192L : 4096L;
        }
      } else {
        hasEvent = false;
      }
    } else {
      selectedDateValue = null;
      hasSelectedDate = false;
      hasEvent = false;
    }
    boolean isSelected;
    // A day is selected only when a selection exists (0x800) and its value equals this day's key.
    // The key is read again because it stays null when no 0x3e4 bit fired, for example when only
    // selectedDate changed (0x1).
    if ((flags & 0x800L) != 0L) {
      if (date != null) {
        dateYearMonthDay = date.yearMonthDay;
      }
      if (selectedDateValue != null) {
        isSelected = selectedDateValue.equals(dateYearMonthDay);
      } else {
        isSelected = false;
      }
    } else {
      isSelected = false;
    }
    // An unselected day is recorded as 0x10000, which is what lets the today check below run; a
    // selected day is recorded as 0x20000.
    long foregroundFlags = flags & 0x2dbL;
    if (foregroundFlags != 0L) {
      if (!hasSelectedDate) {
        isSelected = false;
      }
      if (foregroundFlags != 0L) {
        if (isSelected) {
          flags |= 0x20000L;
        } else {
          flags |= 0x10000L;
        }
      }
    } else {
      isSelected = false;
    }
    // The bottom drawable is todayColor when the day has events and highlightColor otherwise;
    // safeUnbox turns null into 0, which sets no drawable.
    int bottomDrawable = (flags & 0x3e4L) != 0L ? ViewDataBinding.safeUnbox(hasEvent ? todayColor : highlightColor) : 0;
    long todayFlags = flags & 0x10000L;
    boolean isToday;
    // Today is checked only for unselected days, so a selected day that is also today shows the
    // selected foreground. Changes in slot 1 set bit 0x2.
    if (todayFlags != 0L) {
      LiveData<String> todayDate;
      if (viewModel != null) {
        todayDate = viewModel.todayDate;
      } else {
        todayDate = null;
      }
      updateLiveDataRegistration(1, todayDate);
      String todayDateValue;
      if (todayDate != null) {
        todayDateValue = todayDate.getValue();
      } else {
        todayDateValue = null;
      }
      if (date != null) {
        dateYearMonthDay = date.yearMonthDay;
      }
      if (todayDateValue != null) {
        isToday = todayDateValue.equals(dateYearMonthDay);
      } else {
        isToday = false;
      }
      if (todayFlags != 0L) {
        flags |= isToday ? 32768L : 16384L;
      }
    } else {
      isToday = false;
    }
    // An unselected cell whose key equals todayDate's value takes normalColor; any other
    // unselected cell gets 0 and its foreground is cleared. A selected cell leaves this null and
    // uses selectedColor below.
    Integer todayForeground = (flags & 0x10000L) != 0L ? Integer.valueOf(isToday ? normalColor.intValue() : 0) : null;
    long bindForegroundFlags = flags & 0x2dbL;
    int foreground;
    if (bindForegroundFlags != 0L) {
      foreground = ViewDataBinding.safeUnbox(!isSelected ? todayForeground : selectedColor);
    } else {
      foreground = 0;
    }
    if ((0x3e4L & flags) != 0L) {
      TextView view = this.dateText;
      view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, bottomDrawable);
    }
    if ((0x240L & flags) != 0L) {
      // The cell is enabled unless yearMonthDay is empty; the shown label is date.text.
      this.dateText.setEnabled(dateYearMonthDayNonEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateLabel);
    }
    if (bindForegroundFlags != 0L) {
      TextView view = this.dateText;
      Drawable drawable;
      // a non-positive id clears the foreground
      if (foreground <= 0) {
        drawable = null;
      } else {
        Context context = view.getContext();
        drawable = androidx.core.content.ContextCompat.getDrawable(context, foreground);
      }
      view.setForeground(drawable);
    }
    // set only on the initial binding pass
    if ((flags & 0x200L) != 0L) {
      this.dateText.setOnClickListener(clickListener);
    }
  }

  /**
   * Replaces the flags rather than ORing into them; 0x200 alone falls in every mask, so it forces
   * a full rebind and attaches the click listener again.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 512L;
    }
    requestRebind();
  }

  /**
   * Routes variable ids 6, 12, 17, 23, 29 and 32 to their setters, matching the ids each setter
   * notifies; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setDate((CalendarDay) variable);
    } else if (12 == variableId) {
      setTodayColor((Integer) variable);
    } else if (17 == variableId) {
      setHighlightColor((Integer) variable);
    } else if (23 == variableId) {
      setSelectedColor((Integer) variable);
    } else if (29 == variableId) {
      setNormalColor((Integer) variable);
    } else if (32 == variableId) {
      setViewModel((BaseCalendarViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * The slot index matches updateLiveDataRegistration: 0 selectedDate sets bit 0x1, 1 todayDate
   * sets 0x2, and 2 calendarEventDates sets 0x4. Only localFieldId 0 marks the bit and returns
   * true.
   */
  @Override
  public boolean onFieldChange(int index, Object viewModel, int localFieldId) {
    final int SELECTED_DATE = 0;
    final int TODAY_DATE = 1;
    final int CALENDAR_EVENT_DATES = 2;
    final boolean shouldInvalidate = localFieldId == 0;

    switch (index) {
      case CALENDAR_EVENT_DATES:
        LiveData<List<String>> field3 = (LiveData<List<String>>) viewModel;
        if (shouldInvalidate) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
        }
        return shouldInvalidate;
      case TODAY_DATE:
        LiveData<String> field2 = (LiveData<String>) viewModel;
        if (shouldInvalidate) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
        }
        return shouldInvalidate;
      case SELECTED_DATE:
        LiveData<String> field1 = (LiveData<String>) viewModel;
        if (shouldInvalidate) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
        }
        return shouldInvalidate;
    }

    return false;
  }
}
