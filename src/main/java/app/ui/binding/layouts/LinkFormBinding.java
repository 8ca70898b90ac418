/*
 * Binds the insert-link form layout. mapBindings fills a seven-slot array with the root
 * ConstraintLayout and six views mapped by id. The constructor casts them and passes the insert
 * button, input row, link and URL fields and both labels to LinkFormBindingBase, then tags the
 * root view with this binding and requests one rebind. dirtyFlags, read and written only under the
 * instance lock, means a pass is pending while it is non-zero, and executeBindings resets it to 0.
 */
package app.ui.binding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

public class LinkFormBinding extends LinkFormBindingBase {

    /**
     * Slot numbers for the id-mapped views; slot 4 is tie_link_text and slot 5 is tie_url_text,
     * and the constructor's casts must follow this order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.tv_link_title, 3);
        sViewsWithIds.put(R.id.tie_link_text, 4);
        sViewsWithIds.put(R.id.tie_url_text, 5);
        sViewsWithIds.put(R.id.btn_insert_link, 6);
    }

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public LinkFormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private LinkFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (MaterialButton) bindings[6],
                (LinearLayout) bindings[2],
                (RequiredFieldTextInputEditText) bindings[4],
                (RequiredFieldTextInputEditText) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks one pending pass under the lock before requestRebind() runs, replacing the -1
        // placeholder.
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
        // Returning false tells the library that no observed field change needs a rebind, which
        // fits the field count of 0 given to the base class.
        return false;
    }
}
