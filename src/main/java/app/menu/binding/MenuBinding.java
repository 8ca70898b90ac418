/*
 * Abstract binding for the classes menu screen. It exposes the select, close and settings buttons,
 * the blurred root, the class list and a title view. It also holds the view model that the
 * concrete subclass reads when it updates them. The constructor receives more views than it
 * stores; the layout and separator arguments are not kept.
 */
package app.menu.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.tallera.ClassesMenuViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class MenuBinding extends ViewDataBinding {
  public final MaterialButton selectButton;

  public final BlurLayout blurLayout;

  public final FloatingActionButton closeButton;

  public final MaterialButton settingsButton;

  public final RecyclerView classList;

  public final TextView classesTitle;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  public ClassesMenuViewModel mViewModel;

  public MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton selectButton, BlurLayout blurLayout, FloatingActionButton closeButton,
      MaterialButton settingsButton, ConstraintLayout layout, View listSeparator,
      RecyclerView classList, TextView classesTitle, TextView classesTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
    this.blurLayout = blurLayout;
    this.closeButton = closeButton;
    this.settingsButton = settingsButton;
    this.classList = classList;
    this.classesTitle = classesTitle2;
  }

  public abstract void setViewModel(ClassesMenuViewModel viewModel);

  public ClassesMenuViewModel getViewModel() {
    return mViewModel;
  }
}
