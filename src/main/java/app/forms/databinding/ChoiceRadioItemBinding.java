/*
 * Abstract binding for a radio-button choice item. It holds the MaterialRadioButton from the
 * layout and a public choiceState field, with setChoiceState left to a subclass.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.forms.details.ui.ChoiceItem;

public abstract class ChoiceRadioItemBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialRadioButton radioButton;

    /** The choice this button shows. */
    public ChoiceItem choiceState;

    static {
        NONE = 0;
    }

    public ChoiceRadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setChoiceState(ChoiceItem choiceState);

}
