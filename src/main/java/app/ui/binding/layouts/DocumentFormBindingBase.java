/*
 * Abstract base for the add-document form binding; the constructor takes two buttons, the input
 * row, two text fields and the title, but only the component, root view and field count 0 reach
 * ViewDataBinding.
 */
package app.ui.binding.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DocumentFormBindingBase extends ViewDataBinding {
    public DocumentFormBindingBase(Object obj, View view, int i, MaterialButton materialButton,
                                      MaterialButton materialButton2, LinearLayout linearLayout,
                                      TextInputEditText textInputEditText,
                                      TextInputEditText textInputEditText2,
                                      TextView textView) {
        super(obj, view, i);
    }
}
