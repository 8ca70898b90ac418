/*
 * Declares the abstract binding for the sections menu screen. It holds the floating action button,
 * settings button, blurred root layout and sections list, plus the bindable SectionsMenuViewModel
 * whose setter the subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.home.viewmodel.state.SectionsMenuViewModel;
import io.alterac.blurkit.BlurLayout;

public abstract class SectionsMenuBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final BlurLayout blurView;

  @NonNull
  public final RecyclerView sectionsList;

  @Bindable
  public SectionsMenuViewModel mViewModel;

  /**
   * Views are stored by position, so the subclass must pass fab, settings button, blur layout and
   * list in this order from its bindings array.
   */
  public SectionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, MaterialButton settingsButton, BlurLayout blurView,
      RecyclerView sectionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.settingsButton = settingsButton;
    this.blurView = blurView;
    this.sectionsList = sectionsList;
  }

  public abstract void setViewModel(@Nullable SectionsMenuViewModel viewModel);
}
