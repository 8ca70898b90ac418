package app.forms.databinding;

import android.view.View;

/**
 * Base binding of the text question's layout: the text-input binding, with the question's title
 * view (the binding's second tagged text view) under its own name.
 */
public abstract class FormQuestionBinding extends FormTextInputBinding {

    public final android.widget.TextView title;

    public FormQuestionBinding(Object bindingComponent, View root, int localFieldCount, com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout blurLayout, androidx.constraintlayout.widget.ConstraintLayout content, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText inputField, androidx.appcompat.widget.AppCompatTextView counter, android.widget.TextView title, android.widget.TextView subtitle) {
        // The same title view goes to the text-input binding and into this field, so both names
        // refer to one view.
        super(bindingComponent, root, localFieldCount, blurLayout, content, inputLayout, inputField, counter, title, subtitle);
        this.title = title;
    }
}
