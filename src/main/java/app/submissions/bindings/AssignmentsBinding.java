/*
 * Declares the data-binding contract for the assignments screen: the views a generated subclass
 * fills in from the layout, and one bound variable, the list view model, with its abstract setter.
 * The subclass here drives the empty text, container, progress, refresh layout and title from the
 * view model's LiveData.
 */
package app.submissions.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assignments.list.AssignmentsListViewModel;

import com.branelor.core_ui.customviews.PlaceHolderView;
import com.branelor.core_ui.customviews.WaitListProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssignmentsBinding extends ViewDataBinding {

    /**
     * Passes localFieldCount to ViewDataBinding and keeps seven of the fourteen views; the five
     * placeholders, the toolbar and title are accepted but not stored.
     */
    public AssignmentsBinding(Object bindingComponent, View root, int localFieldCount,
            PlaceHolderView avatarPlaceholder,
            MaterialTextView emptyText,
            ConstraintLayout container,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            TabLayout tabLayout,
            AppBarLayout toolbar,
            PlaceHolderView datePlaceholder,
            PlaceHolderView instructionsPlaceholder,
            MaterialTextView titleText,
            PlaceHolderView teacherPlaceholder,
            MaterialTextView title,
            PlaceHolderView titlePlaceholder,
            WaitListProgress progress) {

        super(bindingComponent, root, localFieldCount);

        this.emptyText = emptyText;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.progress = progress;
    }

    public final MaterialTextView emptyText;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final MaterialTextView titleText;
    public final WaitListProgress progress;
    /**
     * Null until setViewModel runs; the subclass reads it at the start of each bind pass.
     */
    public AssignmentsListViewModel viewModel;

    public abstract void setViewModel(AssignmentsListViewModel vm);
}
