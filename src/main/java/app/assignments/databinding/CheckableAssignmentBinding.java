/*
 * Base class for a checkbox row binding: it keeps the IdName item and SelectionViewModel that the
 * subclass's setters store before rebinding, and exposes the mapped MaterialCheckBox.
 */
package app.assignments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.models.IdName;
import app.selection.dialog.SelectionViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckableAssignmentBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final MaterialCheckBox checkBox;

    /**
     * Protected, so only subclasses write it, through setItem; getItem reads it back.
     */
    protected IdName item;

    public SelectionViewModel viewModel;

    public CheckableAssignmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialCheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);

        this.checkBox = checkBox;
    }

    public IdName getItem() {
        return item;
    }

    public abstract void setItem(IdName item);


    public abstract void setViewModel(SelectionViewModel viewModel);
}
