package app.assignments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.NamedItem;
import app.selection.dialog.SelectionViewModel;

/**
 * Base binding for a plain list row showing one named item.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public NamedItem item;

    public ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(NamedItem item);
    public abstract void setViewModel(SelectionViewModel viewModel);
}
