/*
 * Binding for the failed-message bottom sheet with no variables and no observed fields. It maps
 * the title, resend and delete views to slots 1 to 3 and the root to slot 0. executeBindings only
 * clears the pending flag.
 */
package app.rooms.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.card.MaterialCardView;

public class ResendCardBinding extends CardsBindingBase {

    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.cv_resend, 2);
        viewIdMap.put(R.id.cv_delete, 3);
    }

    public ResendCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ResendCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 3 becomes deleteCard and slot 2 resendCard, matching cv_delete and cv_resend in
        // viewIdMap; localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (MaterialCardView) views[3], (MaterialCardView) views[2], (TextView) views[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial bind as pending, so hasPendingBindings reports true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
