/*
 * Binding for the selection sheet, built by hand rather than through DataBindingUtil. inflate
 * inflates selection_dialog detached, adds the root to parent only when asked, and wraps it with a
 * null binding component. The constructor then copies four AssignmentListBinding views into fields
 * under the dialog's names.
 */
package app.selection.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.assignments.databinding.AssignmentListBinding;

import com.branelor.granbyma.R;

/**
 * The selection dialog's sheet (layout selection_dialog): the tree's AssignmentListBinding, with the
 * view names the dialog reads.
 */
public class SelectionDialogBinding extends AssignmentListBinding {
    /**
     * Each field is the same object as its superclass view, set once after super runs; rvList is
     * recyclerView.
     */
    public final RecyclerView rvList;
    public final ImageButton ibBack;
    public final SearchView svBottomSheet;
    public final TextView tvTitle;

    public SelectionDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvList = recyclerView;
        ibBack = backButton;
        svBottomSheet = searchView;
        tvTitle = headerTitle;
    }

    public static SelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root rather than parent; parent must be
        // non-null when attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelectionDialogBinding(null, root);
    }
}
