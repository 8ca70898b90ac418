/*
 * Declares the view binding for a calendar screen layout. It holds the add button, container,
 * floating action button, empty-state text and month pager, plus the calendar view model variable
 * that a generated subclass binds through setViewModel.
 */
package app.calendar.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.ui.BaseCalendarViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ButtonsBinding extends ViewDataBinding {
  /**
   * Fixed at zero in the static block.
   */
  public static final int NONE;

  public BaseCalendarViewModel viewModel;

  public final MaterialButton addButton;

  public final ConstraintLayout container;

  public final FloatingActionButton fab;

  public final TextView emptyText;

  public final ViewPager2 pager;

  /** The month pager under the name the calendar view reads. */
  public final ViewPager2 vpCalendarView;

  static {
    NONE = 0;
  }

  /**
   * Of the eight TextView arguments, only emptyText is stored; the other seven are accepted and
   * not kept.
   */
  public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, ConstraintLayout container, FloatingActionButton fab,
      TextView allText, TextView dayText, TextView dayText1, TextView monthText, TextView todayText,
      TextView weekText, TextView yearText, TextView emptyText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.container = container;
    this.fab = fab;
    this.emptyText = emptyText;
    this.pager = pager;
    // Same object as pager, so both fields reach the one ViewPager2.
    this.vpCalendarView = pager;
  }

  public abstract void setViewModel(BaseCalendarViewModel viewModel);
}
