/*
 * Declares the view references and the QuestionUI model slot for an options-list question layout,
 * keeping the recycler list and two text views as fields. setModel is left to the subclass, which
 * marks the binding dirty. The constructor receives all mapped views in a fixed order, and the
 * model is null until setModel runs.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.answer.QuestionUI;

public abstract class FormOptionsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    protected QuestionUI model;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final android.widget.TextView questionsCounter;
    public final android.widget.TextView subtitle;

    public FormOptionsBinding(Object bindingComponent, View root, int localFieldCount, com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout blurLayout, androidx.constraintlayout.widget.ConstraintLayout content, androidx.recyclerview.widget.RecyclerView recyclerList, androidx.appcompat.widget.AppCompatTextView counter, android.widget.TextView questionsCounter, android.widget.TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.questionsCounter = questionsCounter;
        this.subtitle = subtitle;
    }

    public abstract void setModel(QuestionUI model);

    public QuestionUI getModel() {
        return model;
    }
}
