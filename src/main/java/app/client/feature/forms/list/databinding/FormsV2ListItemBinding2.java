/*
 * Builds the row's binding from four mapped slots, creates a single click listener for the row,
 * and on each bind pass applies what the dirty bits select. The setters record values and request
 * a rebind; executeBindings snapshots the bits, writes the text on form changes and attaches the
 * listener only on the first pass.
 */
package app.client.feature.forms.list.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branelor.granbyma.R;

import app.forms.list.FormsListViewModel;
import app.forms.model.FormUI;
import app.forms.submit.FormSubmitClickListener;

/**
 * Binds forms_v2_list_item: a tap on the row opens the form through FormSubmitClickListener.
 * Dirty flags: 1 form, 2 view model, 4 the initial bind.
 */
public class FormsV2ListItemBinding2 extends FormsV2ListItemBinding implements FormSubmitClickListener.FormScreen {
    private long mDirtyFlags = -1;
    private final View.OnClickListener mRowClick;

    public FormsV2ListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id table; the constructor casts slots 1 to 3 to the title, status and
        // close date views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FormsV2ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to find these views.
        this.title.setTag(null);
        this.status.setTag(null);
        this.closeDate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once with source id 1 and this binding as the screen, then kept for every later
        // bind of a recycled row.
        mRowClick = new FormSubmitClickListener(this, 1);
        synchronized (this) {
            // The first pass both writes the text (null while no form is set) and attaches the
            // click listener, since 4 matches both masks below.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setForm(FormUI form) {
        this.mForm = form;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(FormsListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is read by no bind step, so a new view model changes nothing on screen.
            mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormUI form = mForm;
        // Mask 5 covers bits 1 and 4: text is written on a form change and on the first pass,
        // while flags of 2 alone (only a view model set) skip it.
        if ((dirtyFlags & 5) != 0) {
            // A null form passes null to all three views, leaving them empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, form != null ? form.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(status, form != null ? form.getStatus() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(closeDate, form != null ? form.getCloseDate() : null);
        }
        if ((dirtyFlags & 4) != 0) {
            // Attached on the first pass only; the same listener instance stays while the row
            // shows later forms.
            getRoot().setOnClickListener(mRowClick);
        }
    }
}
