/*
 * Binds a plain text row: the text view shows the item's name, refreshed after setItem or on the
 * first full bind. No LiveData is observed and setViewModel changes nothing, so the view model has
 * no effect here.
 */
package app.assignments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.models.IdName;
import app.selection.dialog.SelectionViewModel;

import com.branelor.granbyma.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public class TextItemBinding extends ItemBinding {
    /**
     * Bit 1 marks a new item and bit 4 a full bind; together they form the mask 5 used in
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final MaterialTextView textView;

    public TextItemBinding(DataBindingComponent component, View root) {
        // One view is mapped: index 0 is the text view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    // The views are mapped once and handed over here.
    private TextItemBinding(DataBindingComponent component, View root, Object[] views) {
        // Zero observation slots: this row watches no LiveData.
        super(component, root, 0);

        textView = ((MaterialTextView) views[0]);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public void setItem(IdName item) {
        this.item = item;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(14);

        requestRebind();
    }

    @Override
    public void setViewModel(SelectionViewModel viewModel) {

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        IdName item;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        item = this.item;

        String name = null;

        // A null item leaves name null, and setText then empties the view instead of keeping the
        // previous row's name.
        if ((dirtyFlags & 5L) != 0L && item != null) {
            name = item.getName();
        }

        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every callback is declined.
        return false;
    }
}
