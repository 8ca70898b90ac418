package app.selection.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.assignments.databinding.CheckableItemBindingImpl;

import com.branelor.granbyma.R;

/**
 * A checkbox row of the selection list (multiple selection) (layout selection_dialog_list_item): the tree's CheckableItemBindingImpl under the name the selection dialog imports.
 */
public class SelectionDialogListItemBinding extends CheckableItemBindingImpl {

    public SelectionDialogListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Inflated detached and added to parent only on request; a RecyclerView adapter must pass
     * false because the RecyclerView attaches the row. The component is null.
     */
    public static SelectionDialogListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selection_dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelectionDialogListItemBinding(null, root);
    }
}
