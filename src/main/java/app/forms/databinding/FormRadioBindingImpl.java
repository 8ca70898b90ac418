/*
 * Binds a QuestionUI to the radio-choice layout: it writes model.totalOptionsCounter into the
 * question counter and hands the other text view, model.isRequired and model.title to
 * QuestionLabelBinder.bindLabel. Changes are recorded as bits in mDirtyFlags under the object's
 * lock, 0x1 for a new model and 0x2 for a full refresh. They are applied in executeBindings after
 * requestRebind schedules it.
 */
package app.forms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.forms.details.QuestionLabelBinder;
import app.quiz.answer.QuestionUI;

import com.branelor.granbyma.R;

public class FormRadioBindingImpl extends FormRadioBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        sViewsWithIds.put(com.branelor.granbyma.R.id.content, 3);
        sViewsWithIds.put(com.branelor.granbyma.R.id.questionsCounter, 4);
        sViewsWithIds.put(com.branelor.granbyma.R.id.menu, 5);
        sViewsWithIds.put(com.branelor.granbyma.R.id.dropdown_menu, 6);
        sViewsWithIds.put(com.branelor.granbyma.R.id.radioGroup, 7);
        sViewsWithIds.put(com.branelor.granbyma.R.id.blurLayout, 8);
    }

    public FormRadioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: sViewsWithIds fills 3 to 8 by id, and slots 0 to 2 hold the root and the two
        // text views tagged for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FormRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; slot 4, the view with id questionsCounter,
        // is passed as counter, and the questionsCounter field takes slot 2.
        super(bindingComponent, root, 0
                , (com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.RadioGroup) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.root = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.questionsCounter.setTag(null);
        this.optionsCounter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The full-refresh bit makes the first pass run without a model, passing null and
            // false to the views.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(QuestionUI Model) {
        this.model = Model;
        synchronized (this) {
            // OR keeps any pending full refresh: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells the property observers of this binding that variable 14, the model, changed.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so an update during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionCounter = null;
        QuestionUI model = this.model;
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
            QuestionLabelBinder.bindLabel(this.optionsCounter, required, title);
        }
    }
}
