/*
 * Abstract data-binding class for a single teacher row. It keeps the row's icon and title views
 * and the bound Teacher in mItem, while a subclass applies item and view-model changes to the
 * views. The static inflate method creates the row from the teacher_list_item layout.
 */
package app.classinfo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.classinfo.viewmodel.ClassInfoViewModel;
import app.teachers.model.Teacher;

public abstract class ClassItemBinding extends ViewDataBinding {
  public static final int NO_ID;

  public final ImageView iconView;

  public final TextView titleView;

  /**
   * Read back by getItem(); it stays null until a subclass's setItem stores a Teacher.
   */
  public Teacher mItem;

  static {
    NO_ID = 0;
  }

  public ClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = icon;
    this.titleView = title;
  }

  public abstract void setItem(Teacher item);

  public abstract void setViewModel(ClassInfoViewModel viewModel);

  public Teacher getItem() {
    return mItem;
  }

  /** Inflates teacher_list_item and returns its binding. */
  public static ClassItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.teacher_list_item, parent, attachToParent);
  }
}
