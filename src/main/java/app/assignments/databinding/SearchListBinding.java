/*
 * Base for the searchable list screen binding: keeps the back button, recycler view, scroll view,
 * search view and header title given by the subclass, along with the title and view model that
 * setTitle and setViewModel store.
 */
package app.assignments.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.dialog.SelectionViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageButton backButton;

    public final RecyclerView recyclerView;

    /**
     * When this is null, AssignmentListBinding reads every LiveData as null, which shows the
     * submit button and hides the search view.
     */
    public SelectionViewModel viewModel;

    public final NestedScrollView scrollView;

    public final SearchView searchView;

    /**
     * Only setTitle marks the title dirty; a direct write shows up after the next full bind.
     */
    public String title;

    public final TextView headerTitle;

    public SearchListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, ImageButton backButton, RecyclerView recyclerView, NestedScrollView scrollView, SearchView searchView, TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.searchView = searchView;
        this.headerTitle = headerTitle;
    }




    public abstract void setTitle(String title);


    public abstract void setViewModel(SelectionViewModel viewModel);
}
