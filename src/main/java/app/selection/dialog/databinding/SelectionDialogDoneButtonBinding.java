package app.selection.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.assignments.databinding.FooterBinding;

import com.branelor.granbyma.R;

/**
 * The done button under the selection list (layout selection_dialog_done_button): the tree's FooterBinding under the name the selection dialog imports.
 */
public class SelectionDialogDoneButtonBinding extends FooterBinding {

    public SelectionDialogDoneButtonBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Inflated against parent for its layout params but not attached; the root joins parent only
     * when attachToParent is true. No DataBindingComponent is passed.
     */
    public static SelectionDialogDoneButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selection_dialog_done_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelectionDialogDoneButtonBinding(null, root);
    }
}
