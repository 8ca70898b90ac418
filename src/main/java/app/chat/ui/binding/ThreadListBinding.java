/*
 * Declares the data binding for the streams screen. It exposes the list, the swipe-to-refresh
 * layout, the tabs, two title texts and the progress view to the screen, and it holds the
 * StreamsViewModel that a subclass sets. The AppBarLayout, the ConstraintLayout and the second
 * MaterialTextView passed to the constructor are not kept as fields.
 */
package app.chat.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.di2.StreamsViewModel;

import com.branelor.core_ui.customviews.WaitListProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ThreadListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final WaitListProgress waitListProgress;
    public StreamsViewModel viewModel;

    
    public ThreadListBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, WaitListProgress waitListProgress) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.titleText = materialTextView;
        // subtitleText takes the third MaterialTextView argument, not the second.
        this.subtitleText = materialTextView3;
        this.waitListProgress = waitListProgress;
    }

    
    /**
     * Implementations store the view model used by the screen's bindings.
     */
    public abstract void setViewModel(StreamsViewModel streamsViewModel);

    /** The streams list (rv_streams_list), under the name the screen uses. */
    public RecyclerView getRvStreamsList() {
        return recyclerView;
    }
}
