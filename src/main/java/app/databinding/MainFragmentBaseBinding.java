/*
 * Abstract binding base for the documents screen. It keeps the floating action button, progress
 * bar, documents list, folder tab strip, toolbar and empty-results text as fields, along with the
 * DocumentsListViewModel that the subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import app.documents.download.DocumentsListViewModel;

public abstract class MainFragmentBaseBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final ProgressBar progressBar;
    public final RecyclerView rvDocumentsList;
    public final TabLayout tabFolderStack;
    public final MaterialTextView txtEmptyResults;
    public final MaterialToolbar toolbar;
    /**
     * Assigned by the subclass setViewModel, which also marks it dirty and schedules a rebind;
     * executeBindings reads its LiveData fields.
     */
    public DocumentsListViewModel viewModel;

    public MainFragmentBaseBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, ProgressBar progressBar2, RecyclerView recyclerView2, TabLayout tabLayout2, MaterialToolbar materialToolbar, MaterialTextView materialTextView) {
        // The int passed up is the number of observable slots that the subclass registers through
        // updateLiveDataRegistration.
        super(obj, view, i);
        this.fab = floatingActionButton;
        this.progressBar = progressBar2;
        this.rvDocumentsList = recyclerView2;
        this.tabFolderStack = tabLayout2;
        this.toolbar = materialToolbar;
        this.txtEmptyResults = materialTextView;
    }

    public abstract void setViewModel(DocumentsListViewModel documentsListViewModel);
}
