/*
 * Binds a footer holding one button; a click publishes the view model's current selected-items
 * list as the value of its items LiveData. No LiveData is observed, and the only view work is
 * attaching the click listener on the first bind, so setViewModel just stores the model for click
 * time.
 */
package app.assignments.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.core_ui.models.IdName;
import app.selection.dialog.SelectionViewModel;
import app.ui.clicklistener.ViewClickForwarder;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public class FooterBinding extends ButtonBinding implements ViewClickForwarder.ClickCallback {
    public final View.OnClickListener clickListener;
    public final FrameLayout container;
    /**
     * Bit 1 marks a new view model and bit 2 a full bind; only bit 2 leads to any view update.
     */
    public long dirtyFlags = -1L;

    public FooterBinding(DataBindingComponent component, View root) {
        // Two mapped views: index 0 the container FrameLayout, index 1 the button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // The views are mapped once and handed over here.
    private FooterBinding(DataBindingComponent component, View root, Object[] views) {
        // Zero observation slots, which is why onFieldChange always returns false.
        super(component, root, 0, ((MaterialButton) views[1]));

        this.button.setTag(null);
        container = ((FrameLayout) views[0]);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new ViewClickForwarder(this, 1);

        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(SelectionViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(32);

        requestRebind();
    }

    @Override
    public final void onActionSelected(int listener, View view) {
        SelectionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<List<IdName>> selectedItemsLive = viewModel.selectedItemsLive;
            if ((selectedItemsLive != null ? true : false)) {
                List<IdName> selectedItems = selectedItemsLive.getValue();
                Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
                viewModel.items.setValue(selectedItems);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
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
        return false;
    }
}
