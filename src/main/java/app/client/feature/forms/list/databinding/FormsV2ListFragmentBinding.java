/*
 * Declares the views and view model the forms list layout binds; FormsV2ListFragmentBindingImpl
 * fills the view fields and implements setViewModel.
 */
package app.client.feature.forms.list.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.forms.list.FormsListViewModel;

/**
 * The forms list screen: a toolbar with the search action, and the list under a pull-to-refresh.
 */
public abstract class FormsV2ListFragmentBinding extends ViewDataBinding {
    public final MaterialToolbar formsToolbar;
    public final SwipeRefreshLayout srlFormsList;
    public final RecyclerView rvFormsList;
    /**
     * Written only by setViewModel implementations; null until the screen sets one.
     */
    protected FormsListViewModel mViewModel;

    /**
     * localFieldCount is the number of observed fields handed to ViewDataBinding; the
     * implementation passes 0.
     */
    public FormsV2ListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialToolbar formsToolbar, SwipeRefreshLayout srlFormsList, RecyclerView rvFormsList) {
        super(bindingComponent, root, localFieldCount);
        this.formsToolbar = formsToolbar;
        this.srlFormsList = srlFormsList;
        this.rvFormsList = rvFormsList;
    }

    public FormsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model and set a dirty bit so the next bind pass can see it.
     */
    public abstract void setViewModel(FormsListViewModel viewModel);
}
