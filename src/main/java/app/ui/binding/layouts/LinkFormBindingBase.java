/*
 * Abstract base for the insert-link form binding; it receives the button, input row, two
 * required-field inputs and two labels, and forwards only the component, root view and
 * observed-field count to ViewDataBinding, keeping no view fields.
 */
package app.ui.binding.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

public abstract class LinkFormBindingBase extends ViewDataBinding {
    public LinkFormBindingBase(Object obj, View view, int i,
                                  MaterialButton appCompatButton, LinearLayout linearLayout,
                                  RequiredFieldTextInputEditText requiredFieldTextInputEditText,
                                  RequiredFieldTextInputEditText requiredFieldTextInputEditText2,
                                  TextView textView, TextView textView2) {
        super(obj, view, i);
    }
}
