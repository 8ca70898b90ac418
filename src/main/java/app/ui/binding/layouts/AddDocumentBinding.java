/*
 * Binds the add-document form layout. The constructor has mapBindings collect the root
 * ConstraintLayout and the six id-mapped views into a seven-slot array. It hands the buttons,
 * input row, text fields and title to DocumentFormBindingBase, tags the root view with this
 * binding and schedules one rebind. dirtyFlags, guarded by the instance lock, is the only state:
 * executeBindings clears it, hasPendingBindings reports whether it is non-zero, and no observable
 * fields are tracked.
 */
package app.ui.binding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class AddDocumentBinding extends DocumentFormBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * highest slot here, 6, sets the array size of 7 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.tie_document_text, 3);
        sViewsWithIds.put(R.id.tie_name_text, 4);
        sViewsWithIds.put(R.id.btn_add_document, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public AddDocumentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private AddDocumentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[6],
                (LinearLayout) bindings[2],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[4],
                (TextView) bindings[1]);
        // Starts at -1 and becomes 1 under the lock, so the first requestRebind() call has exactly
        // one pending pass.
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so the data binding
        // library can find it again from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }
}
