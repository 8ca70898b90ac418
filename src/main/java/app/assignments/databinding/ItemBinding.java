/*
 * Abstract binding for a single IdName row: the item lives in a protected field read through
 * getItem, while setItem and setViewModel are left to subclasses, which may ignore the view model.
 */
package app.assignments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.models.IdName;
import app.selection.dialog.SelectionViewModel;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    protected IdName item;

    public ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public IdName getItem() {
        return item;
    }

    public abstract void setItem(IdName item);
    public abstract void setViewModel(SelectionViewModel viewModel);
}
