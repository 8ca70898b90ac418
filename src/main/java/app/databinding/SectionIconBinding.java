/*
 * Declares the abstract binding for a section menu entry. It keeps the icon view and the bindable
 * SectionModel and SectionsMenuViewModel, and leaves both setters to the subclass, which also adds
 * the root and title views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.viewmodel.state.SectionsMenuViewModel;
import app.organization.model.SectionModel;

public abstract class SectionIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public SectionModel mSection;

  @Bindable
  public SectionsMenuViewModel mViewModel;

  public SectionIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setSection(@Nullable SectionModel section);

  public abstract void setViewModel(@Nullable SectionsMenuViewModel viewModel);
}
