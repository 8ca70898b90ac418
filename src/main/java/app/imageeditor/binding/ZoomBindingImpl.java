package app.imageeditor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.jsibbold.zoomage.ZoomageView;

public class ZoomBindingImpl extends ZoomBindingBase {
    public long mDirtyFlags = -1;

    public ZoomBindingImpl(p.k.d_2 component, View root) {
        // One slot; the zoom image is the root view at index 0.
        super(component, root, 0, (ZoomageView) ViewDataBinding.o(component, root, 1, null)[0]);
        this.zoomImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so the first pass runs, after which g() clears it.
            this.mDirtyFlags = 1;
        }
        t();
    }

    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean q(int localFieldId, Object variable, int bindingCase) {
        // No observable fields, so changes never trigger a rebind.
        return false;
    }
}
