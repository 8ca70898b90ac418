/*
 * Binds a QuestionUI to the radio-options layout: the counter text view shows
 * model.totalOptionsCounter, and the subtitle is passed with model.isRequired and model.title to
 * QuestionLabelBinder.bindLabel. setModel and invalidateAll raise bits in mDirtyFlags under the
 * object's lock and call requestRebind. executeBindings takes and clears the bits and updates both
 * views if 0x1 (model) or 0x2 (full refresh) was set.
 */
package app.forms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.forms.details.QuestionLabelBinder;
import app.quiz.answer.QuestionUI;

import com.branelor.granbyma.R;

public class FormRadioOptionsBindingImpl extends FormRadioOptionsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        sViewsWithIds.put(com.branelor.granbyma.R.id.content, 3);
        sViewsWithIds.put(com.branelor.granbyma.R.id.questionsCounter, 4);
        sViewsWithIds.put(com.branelor.granbyma.R.id.radioGroup, 5);
        sViewsWithIds.put(com.branelor.granbyma.R.id.blurLayout, 6);
    }

    public FormRadioOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: sViewsWithIds places 3 to 6 by id, and the root and the two tagged text
        // views fill slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FormRadioOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the superclass parameters; slot 4, found by id questionsCounter,
        // becomes counter, while the questionsCounter field is the tagged view in slot 2.
        super(bindingComponent, root, 0
                , (com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.RadioGroup) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.root = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.questionsCounter.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The full-refresh bit lets the first pass run with no model; that pass writes a null
            // counter and passes false and null to bindLabel.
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
            // Assigns instead of ORing because 0x2 alone already makes the 0x3 mask test in
            // executeBindings pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is the model; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (14 == variableId) {
            setModel((QuestionUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(QuestionUI Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen together under the lock, so a setModel racing this pass raises
            // a new bit and schedules another pass.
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
            QuestionLabelBinder.bindLabel(this.subtitle, required, title);
        }
    }
}
