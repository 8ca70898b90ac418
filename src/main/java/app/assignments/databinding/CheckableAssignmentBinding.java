package app.assignments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.NamedItem;
import app.selection.dialog.SelectionViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Base binding for an assignment checkbox row of a named item with a selection view model.
 */
public abstract class CheckableAssignmentBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final MaterialCheckBox checkBox;

    public NamedItem item;

    public SelectionViewModel viewModel;

    public CheckableAssignmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialCheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);

        this.checkBox = checkBox;
    }

    public abstract void setItem(NamedItem item);


    public abstract void setViewModel(SelectionViewModel viewModel);
}
