/*
 * Binds the URL-entry form layout. mapBindings fills a five-slot array with the root
 * ConstraintLayout and the four id-mapped views. The constructor passes the insert button, input
 * row, URL field and title to UrlFieldBindingBase, which keeps the button and the field. It then
 * tags the root view with this binding and requests one rebind, tracked by dirtyFlags under the
 * instance lock until executeBindings resets it.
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

public class UrlFieldBinding extends UrlFieldBindingBase {

    /**
     * One slot per view id; slot 0 is the root, so four ids give the array size of 5 used in
     * mapBindings, and adding an id means raising that count.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.tie_url_text, 3);
        sViewsWithIds.put(R.id.btn_insert_link, 4);
    }

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public UrlFieldBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private UrlFieldBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {

        super(dataBindingComponent, view, 0,
                (MaterialButton) bindings[4],
                (LinearLayout) bindings[2],
                (RequiredFieldTextInputEditText) bindings[3],
                (TextView) bindings[1]);

        // Placeholder value, overwritten with 1 under the lock before requestRebind() runs.
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
