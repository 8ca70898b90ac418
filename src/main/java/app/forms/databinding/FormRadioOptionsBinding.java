/*
 * Declares the radio group, question counter and subtitle references and a QuestionUI model slot
 * for a radio-options layout. The subclass implements setModel so it can mark the binding dirty.
 * The constructor gets every mapped view in a fixed order but keeps only these three, and the
 * model is null until setModel is called.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.answer.QuestionUI;

public abstract class FormRadioOptionsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    protected QuestionUI model;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.TextView questionsCounter;
    public final android.widget.TextView subtitle;

    public FormRadioOptionsBinding(Object bindingComponent, View root, int localFieldCount, com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout blurLayout, androidx.constraintlayout.widget.ConstraintLayout content, androidx.appcompat.widget.AppCompatTextView counter, android.widget.RadioGroup radioGroup, android.widget.TextView questionsCounter, android.widget.TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.questionsCounter = questionsCounter;
        this.subtitle = subtitle;
    }

    public abstract void setModel(QuestionUI model);

    public QuestionUI getModel() {
        return model;
    }
}
