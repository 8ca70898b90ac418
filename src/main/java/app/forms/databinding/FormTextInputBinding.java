/*
 * Declares the view references and two variables for a free-text question layout: a
 * QuestionUI.QuestionInputState form state and a FormDetailsViewModel presenter. Both setters are
 * abstract so the subclass can mark the binding dirty when either changes. The constructor takes
 * all mapped views in a fixed order and keeps the input layout, the edit field and the two text
 * views.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.forms.details.FormDetailsViewModel;
import app.quiz.answer.QuestionUI;

public abstract class FormTextInputBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Public and without a getter, unlike formState, so callers can read or assign it directly
     * without going through setPresenter.
     */
    public FormDetailsViewModel presenter;
    protected QuestionUI.QuestionInputState formState;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.textfield.TextInputEditText inputField;
    public final android.widget.TextView questionsCounter;
    public final android.widget.TextView subtitle;

    public FormTextInputBinding(Object bindingComponent, View root, int localFieldCount, com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout blurLayout, androidx.constraintlayout.widget.ConstraintLayout content, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText inputField, androidx.appcompat.widget.AppCompatTextView counter, android.widget.TextView questionsCounter, android.widget.TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.questionsCounter = questionsCounter;
        this.subtitle = subtitle;
    }

    public abstract void setFormState(QuestionUI.QuestionInputState FormState);

    public QuestionUI.QuestionInputState getFormState() {
        return formState;
    }

    public abstract void setPresenter(FormDetailsViewModel presenter);
}
