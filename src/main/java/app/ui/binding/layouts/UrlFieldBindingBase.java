/*
 * Abstract base for the URL-entry binding; of the views the subclass passes in, it keeps the
 * insert button and the URL field as final public fields and passes the component, root view and
 * field count on to ViewDataBinding, while the input row and title are not stored.
 */
package app.ui.binding.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

public abstract class UrlFieldBindingBase extends ViewDataBinding {

    public static final int viewIndex = 0;
    public final MaterialButton insertButton;
    public final RequiredFieldTextInputEditText urlField;

    public UrlFieldBindingBase(Object obj, View view, int i, MaterialButton materialButton,
                                  LinearLayout linearLayout,
                                  RequiredFieldTextInputEditText requiredFieldTextInputEditText,
                                  TextView textView) {
        super(obj, view, i);
        this.insertButton = materialButton;
        this.urlField = requiredFieldTextInputEditText;
    }
}
