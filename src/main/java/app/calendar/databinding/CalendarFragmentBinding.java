/*
 * Declares the binding for the athletics calendar screen. Its fields hold the app bar, toolbar,
 * calendar, pull-to-refresh layout, filter button, empty-results text and list resolved from the
 * layout, and the generated subclass implements setViewModel(). Several views are assigned to two
 * fields each, so either name reaches the same view object.
 */
package app.calendar.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.calendar.viewmodel.AthleticsViewModel;

public abstract class CalendarFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CalendarView calendarView;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialTextView emptyResultsText;
    public final ExtendedFloatingActionButton extendedFab;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar toolbar;
    // The same views under the names the athletics screen reads.
    public final RecyclerView rvAthletics;
    public final MaterialToolbar athleticsToolbar;
    public final CalendarView calendar;
    public final ExtendedFloatingActionButton fabOpenFilters;
    public final MaterialTextView txtEmptyResults;
    /**
     * The last view model passed to setViewModel(). The subclass reads its active sports and
     * organizations from it.
     */
    public AthleticsViewModel viewModel;

    public abstract void setViewModel(AthleticsViewModel athleticsViewModel);

    /**
     * Views arrive in the order the subclass casts them from its bindings array. Each alias is
     * assigned the same argument as its counterpart, so a change to one assignment must also be
     * made to the other.
     */
    public CalendarFragmentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar, ConstraintLayout toolbarContainer, CalendarView calendarView, ConstraintLayout athleticsContainer, ExtendedFloatingActionButton extendedFab, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView emptyResultsText) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.calendarView = calendarView;
        this.extendedFab = extendedFab;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyResultsText = emptyResultsText;
        this.rvAthletics = recyclerView;
        this.athleticsToolbar = toolbar;
        this.calendar = calendarView;
        this.fabOpenFilters = extendedFab;
        this.txtEmptyResults = emptyResultsText;
    }
}
