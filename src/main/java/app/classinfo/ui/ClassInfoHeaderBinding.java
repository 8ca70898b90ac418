/*
 * Abstract data-binding class for the class-info header layout. It holds references to the
 * teachers RecyclerView, the title text view and the WaitListProgress indicator, along with the
 * bound ClassInfoViewModel. Subclasses implement setViewModel to apply the model to these views.
 */
package app.classinfo.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classinfo.viewmodel.ClassInfoViewModel;

import com.branelor.core_ui.customviews.WaitListProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ClassInfoHeaderBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final MaterialTextView titleView;

  public final WaitListProgress progressView;

  public ClassInfoViewModel viewModel;

  /**
   * The app bar and shimmer views are accepted but not stored; only the list, title and progress
   * views are kept in fields.
   */
  public ClassInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppBarLayout appBarLayout, MaterialTextView classTitle,
      MaterialTextView classHeaderShimmer, WaitListProgress progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = classTitle;
    this.progressView = progressBar;
  }

  public abstract void setViewModel(ClassInfoViewModel viewModel);

  /** The teachers list under its layout id's name. */
  public RecyclerView getRvTeachers() {
    return recyclerView;
  }
}
