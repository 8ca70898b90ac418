/*
 * Base class for a binding around one MaterialButton, mapped by the subclass, with a
 * SelectionViewModel field that subclasses fill in setViewModel.
 */
package app.assignments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.selection.dialog.SelectionViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final MaterialButton button;

    /**
     * Public and read at click time, so it stays null until setViewModel runs.
     */
    public SelectionViewModel viewModel;

    public ButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);

        this.button = button;
    }

    public abstract void setViewModel(SelectionViewModel viewModel);
}
