/*
 * Binds the got-it dialog layout. mapBindings fills a four-slot array with the BlurLayout root and
 * the title, message and button views mapped by id, and the base class stores them as fields. The
 * constructor tags the root view with this binding and then schedules a single rebind. dirtyFlags,
 * under the instance lock, tracks that pending pass: executeBindings zeroes it and
 * hasPendingBindings tests it for non-zero.
 */
package app.ui.binding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

import io.alterac.blurkit.BlurLayout;

public class GotItDialogBinding extends GotItDialogBindingBase {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.b_got_it, 3);
    }

    public long dirtyFlags;

    public GotItDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private GotItDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The root at slot 0 is cast to BlurLayout, so the layout's root must be that type; slot 1
        // becomes titleText and slot 2 messageText.
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[3], (BlurLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1;
        // Clears the layout tag left on the root, which is this same BlurLayout, before the
        // binding tag is set on the view.
        blurBackground.setTag(null);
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
