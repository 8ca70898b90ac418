/*
 * Abstract binding base for the staff list screen. It keeps the layout's swipe-refresh layout,
 * toolbar, title view and recycler list, and the StaffViewModel that a generated subclass
 * observes. The subclass implements setMainViewModel and drives the toolbar and title view from
 * the view model's LiveData.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.staff.ui.StaffViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public StaffViewModel mainViewModel;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleView;

    /**
     * The everyoneButton argument is stored as titleView.
     */
    public ToolbarListBinding(Object obj, View view, int bindingIndex, AppBarLayout appBar,
        ConstraintLayout containerLayout, RecyclerView recyclerList, SwipeRefreshLayout refreshLayout,
        MaterialToolbar toolbar, MaterialTextView everyoneButton) {
        super(obj, view, bindingIndex);
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleView = everyoneButton;
    }

    public abstract void setMainViewModel( StaffViewModel mainViewModel);

    public final RecyclerView recyclerList;
}
