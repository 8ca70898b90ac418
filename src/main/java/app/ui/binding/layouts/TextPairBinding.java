package app.ui.binding.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class TextPairBinding extends TextPairBindingBase {

    public long dirtyFlags;

    public TextPairBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        this(dataBindingComponent, viewArr, mapBindings(dataBindingComponent, viewArr, 3, null, null));
    }

    private TextPairBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] bindings) {
        // Bindings array slots: 2 is the title, 1 the subtitle, 0 the divider, so the
        // three-element array from the call above must keep this order.
        super(dataBindingComponent, viewArr[0], 0, (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (View) bindings[0]);
        // Set to -1 before the views are tagged, then replaced with 1 under the lock so
        // requestRebind() sees one pending initial pass.
        dirtyFlags = -1;
        titleText.setTag(null);
        subtitleText.setTag(null);
        dividerView.setTag(null);
        // Runs after the tags are cleared, so the binding is attached to the views only once their
        // own tags are null.
        setRootTag(viewArr);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing to zero under the same lock that hasPendingBindings() reads keeps the two from
        // seeing a half-updated value.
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
