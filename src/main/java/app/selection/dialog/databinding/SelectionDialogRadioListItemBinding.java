package app.selection.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.assignments.databinding.CheckableAssignmentBindingImpl;

import com.branelor.granbyma.R;

/**
 * A radio row of the selection list (single selection) (layout selection_dialog_radio_list_item): the tree's CheckableAssignmentBindingImpl under the name the selection dialog imports.
 */
public class SelectionDialogRadioListItemBinding extends CheckableAssignmentBindingImpl {

    public SelectionDialogRadioListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Parent gives the row its layout params without adopting it; the row is added only when
     * attachToParent is true, which a RecyclerView adapter must not request.
     */
    public static SelectionDialogRadioListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selection_dialog_radio_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelectionDialogRadioListItemBinding(null, root);
    }
}
