/*
 * Binds a QuestionUI.ScaleQuestion to the slider layout, but only its text parts: the counter text
 * view receives model.totalOptionsCounter, and the title text view goes to
 * QuestionLabelBinder.bindLabel with model.isRequired and model.title. The slider, tooltip and
 * end-value views are only mapped here. Updates flow through mDirtyFlags, where 0x1 marks a new
 * model and 0x2 a full refresh; bits are set under the lock, requestRebind follows, and
 * executeBindings consumes them.
 */
package app.forms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.forms.details.QuestionLabelBinder;
import app.quiz.answer.QuestionUI;

import com.branelor.granbyma.R;

public class FormSliderBindingImpl extends FormSliderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        sViewsWithIds.put(com.branelor.granbyma.R.id.content, 3);
        sViewsWithIds.put(com.branelor.granbyma.R.id.questionsCounter, 4);
        sViewsWithIds.put(com.branelor.granbyma.R.id.valueFrom, 5);
        sViewsWithIds.put(com.branelor.granbyma.R.id.toolTip, 6);
        sViewsWithIds.put(com.branelor.granbyma.R.id.valueTo, 7);
        sViewsWithIds.put(com.branelor.granbyma.R.id.slider, 8);
        sViewsWithIds.put(com.branelor.granbyma.R.id.blurLayout, 9);
    }

    public FormSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: sViewsWithIds fills 3 to 9 by id, and slots 0 to 2 hold the root and the two
        // text views tagged for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FormSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order; slot 4, the view with id
        // questionsCounter, goes to counter, the questionsCounter field takes slot 2, and title
        // takes slot 1.
        super(bindingComponent, root, 0
                , (com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.google.android.material.slider.Slider) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.root = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.questionsCounter.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The full-refresh bit lets the first pass run before any model is set, with null and
            // false passed on to the views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (14 == variableId) {
            // Casts to ScaleQuestion, so a QuestionUI under id 14 that is not a ScaleQuestion
            // throws ClassCastException; other ids return false.
            setModel((QuestionUI.ScaleQuestion) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(QuestionUI.ScaleQuestion Model) {
        this.model = Model;
        synchronized (this) {
            // OR keeps a pending full refresh: 0x2 | 0x1 is 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setModel during this pass raises
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionCounter = null;
        QuestionUI.ScaleQuestion model = this.model;
        boolean required = false;
        String title = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    title = model.title;
                    // read model.totalOptionsCounter
                    questionCounter = model.totalOptionsCounter;
                    // read model.isRequired
                    required = model.isRequired;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionsCounter, questionCounter);
            QuestionLabelBinder.bindLabel(this.title, required, title);
        }
    }
}
