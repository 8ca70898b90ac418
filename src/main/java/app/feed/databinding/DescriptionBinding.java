/*
 * Binds one Notification to a layout with a title text view and an expandable description view,
 * showing the notification's date as the title and its message as the description. Pending changes
 * are kept as bits in dirtyFlags under the object's lock: bit 1 marks a newly bound notification
 * and bit 2 a full refresh. executeBindings takes and clears those bits, then rewrites both views
 * if either bit was set. Variable id 18 reaches bindViewModel through setVariable.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notifications.local.model.Notification;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.granbyma.R;

import kotlin.jvm.internal.Intrinsics;

public class DescriptionBinding extends DescriptionBindingBase {

    /**
     * Maps views that carry no binding tag to their slot in the bindings array; the vertical line
     * view lands in slot 3.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public final ConstraintLayout root;

    /**
     * Pending-change bits: 1 means a new notification was bound, 2 means everything must be
     * rebound, and 0 means nothing is pending.
     */
    public long dirtyFlags;

    static {
        idMap.put(R.id.view_vertical_line, 3);
    }

    public DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Collects the layout's views into a 4-slot array, which the private constructor unpacks
        // by index.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, idMap));
    }

    // takes the views mapped once from the layout
    private DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0,
                (TextView) bindings[1],
                (ExpandableTextView) bindings[2],
                (View) bindings[3]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 2 makes the first executeBindings write both views even before any
            // notification is bound: the title gets null and the description gets empty text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void bindViewModel(Notification viewModel2) {
        this.viewModel2 = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id, 18, that setVariable accepts, so property listeners and setVariable
        // refer to one variable.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        String str = null;
        String str2;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notification viewModel2 = this.viewModel2;
        // Mask 3 covers both bits. Example: flags 2 with no notification leaves both strings null,
        // yet the block below still runs and clears the views.
        if ((flags & 3) == 0 || viewModel2 == null) {
            str2 = null;
        } else {
            String str3 = viewModel2.date;
            str = viewModel2.message;
            str2 = str3;
        }
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str2);
            ExpandableTextView expandableTextView = this.descriptionView;
            Intrinsics.checkNotNullParameter(expandableTextView, "view");
            // A missing message, or no notification yet, is shown as empty text.
            if (str == null) {
                str = "";
            }
            Intrinsics.checkNotNullParameter(str, "text");
            expandableTextView.applyExpandableText(str, false, true, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 18; any other id is reported as not handled so the caller can
        // try elsewhere.
        if (18 == variableId) {
            bindViewModel((Notification) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still unconsumed by executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object _observable, int fieldId) {
        // The local field count passed to super is 0, so no observable is ever registered and
        // there is nothing to react to.
        return false;
    }
}
