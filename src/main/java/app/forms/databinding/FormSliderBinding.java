/*
 * Declares typed references for a scale-question layout (slider, tooltip, counter, title and the
 * two end-value text views) and a QuestionUI.ScaleQuestion model slot, which is narrower than the
 * QuestionUI used by the other question bindings. setModel is left to the subclass so it can flag
 * the change and schedule a rebind. The constructor takes all mapped views in a fixed order and
 * keeps six of them, and the model is null until it is set.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.answer.QuestionUI;

public abstract class FormSliderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    protected QuestionUI.ScaleQuestion model;
    public final com.google.android.material.slider.Slider slider;
    public final android.widget.TextView toolTip;
    public final android.widget.TextView questionsCounter;
    public final android.widget.TextView title;
    public final android.widget.TextView valueFrom;
    public final android.widget.TextView valueTo;

    public FormSliderBinding(Object bindingComponent, View root, int localFieldCount, com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout blurLayout, androidx.constraintlayout.widget.ConstraintLayout content, androidx.appcompat.widget.AppCompatTextView counter, com.google.android.material.slider.Slider slider, android.widget.TextView toolTip, android.widget.TextView questionsCounter, android.widget.TextView title, android.widget.TextView valueFrom, android.widget.TextView valueTo) {
        super(bindingComponent, root, localFieldCount);
        this.slider = slider;
        this.toolTip = toolTip;
        this.questionsCounter = questionsCounter;
        this.title = title;
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
    }

    public abstract void setModel(QuestionUI.ScaleQuestion model);

    public QuestionUI.ScaleQuestion getModel() {
        return model;
    }
}
