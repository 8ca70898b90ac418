/*
 * Abstract binding for a checkbox choice in a plain list row. It has the same shape as the card
 * variant but is inflated from its own layout. It holds the MaterialCheckBox, the ChoiceItem and
 * the FormDetailsViewModel, and it leaves the setters to a subclass.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.forms.details.FormDetailsViewModel;
import app.forms.details.ui.ChoiceItem;

public abstract class ChoiceCheckBoxBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialCheckBox checkBox;

    /**
     * Protected, so only subclasses write it; other code reads it through getChoiceState and sets
     * it through setChoiceState.
     */
    protected ChoiceItem choiceState;
    public FormDetailsViewModel viewModel;

    static {
        NONE = 0;
    }

    public ChoiceCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setChoiceState(ChoiceItem choiceState);

    public ChoiceItem getChoiceState() {
        return choiceState;
    }

    public abstract void setViewModel(FormDetailsViewModel viewModel);

    /** Inflates the choice's layout into a new binding. */
    public static ChoiceCheckBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding registered for this layout; the view is
        // only added to root when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.granbyma.R.layout.multiple_option_list_item, root, attachToRoot);
    }

}
