package app.selection.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.assignments.databinding.TextItemBinding;
import app.selection.dialog.SelectionViewModel;

import com.branelor.granbyma.R;

/**
 * A header row of the selection list (layout selection_dialog_list_header): the tree's TextItemBinding under the name the selection dialog imports.
 */
public class SelectionDialogListHeaderBinding extends TextItemBinding {

    public SelectionDialogListHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /** A header row shows only its item's name, so it keeps no view model. */
    public SelectionViewModel getViewModel() {
        return null;
    }

    /**
     * Parent supplies layout params only; the row is added to it just when attachToParent is true.
     * Inside a RecyclerView this must be false, since the RecyclerView attaches rows itself.
     */
    public static SelectionDialogListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selection_dialog_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelectionDialogListHeaderBinding(null, root);
    }
}
