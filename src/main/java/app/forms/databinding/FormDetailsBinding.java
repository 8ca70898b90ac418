/*
 * Declares the typed view references and the QuestionUI model slot for a question-details layout,
 * and leaves setModel to the subclass so that it can mark the binding dirty and schedule a rebind.
 * The constructor receives every mapped view in a fixed order but keeps only the dropdown, its
 * text-input wrapper, the options list and the two counter text views as fields. The model stays
 * null until setModel is called.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.answer.QuestionUI;

public abstract class FormDetailsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    protected QuestionUI model;
    public final android.widget.AutoCompleteTextView dropdownMenu;
    public final com.google.android.material.textfield.TextInputLayout menu;
    public final androidx.recyclerview.widget.RecyclerView options;
    public final android.widget.TextView questionsCounter;
    public final android.widget.TextView optionsCounter;

    public FormDetailsBinding(Object bindingComponent, View root, int localFieldCount, com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout blurLayout, android.widget.LinearLayout content, android.widget.AutoCompleteTextView dropdownMenu, com.google.android.material.textfield.TextInputLayout menu, androidx.recyclerview.widget.RecyclerView options, androidx.appcompat.widget.AppCompatTextView counter, android.widget.TextView questionsCounter, android.widget.TextView optionsCounter) {
        super(bindingComponent, root, localFieldCount);
        this.dropdownMenu = dropdownMenu;
        this.menu = menu;
        this.options = options;
        this.questionsCounter = questionsCounter;
        this.optionsCounter = optionsCounter;
    }

    public abstract void setModel(QuestionUI model);

    public QuestionUI getModel() {
        return model;
    }
}
