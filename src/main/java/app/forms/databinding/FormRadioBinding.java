/*
 * Declares typed references for a radio-choice question layout (dropdown, its text-input wrapper,
 * the radio group and two text views) plus the QuestionUI model slot. setModel is left abstract so
 * the subclass can flag the change and schedule a rebind. The constructor takes every mapped view
 * in a fixed order and keeps only these five, and getModel returns whatever setModel last stored,
 * or null before then.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.answer.QuestionUI;

public abstract class FormRadioBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    protected QuestionUI model;
    public final android.widget.AutoCompleteTextView dropdownMenu;
    public final com.google.android.material.textfield.TextInputLayout menu;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.TextView questionsCounter;
    public final android.widget.TextView optionsCounter;

    public FormRadioBinding(Object bindingComponent, View root, int localFieldCount, com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout blurLayout, androidx.constraintlayout.widget.ConstraintLayout content, android.widget.AutoCompleteTextView dropdownMenu, com.google.android.material.textfield.TextInputLayout menu, androidx.appcompat.widget.AppCompatTextView counter, android.widget.RadioGroup radioGroup, android.widget.TextView questionsCounter, android.widget.TextView optionsCounter) {
        super(bindingComponent, root, localFieldCount);
        this.dropdownMenu = dropdownMenu;
        this.menu = menu;
        this.radioGroup = radioGroup;
        this.questionsCounter = questionsCounter;
        this.optionsCounter = optionsCounter;
    }

    public abstract void setModel(QuestionUI model);

    public QuestionUI getModel() {
        return model;
    }
}
