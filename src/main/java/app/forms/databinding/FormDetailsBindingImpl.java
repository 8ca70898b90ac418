/*
 * Fills the question-details layout from a QuestionUI: the question counter text view gets
 * model.totalOptionsCounter, and QuestionLabelBinder.bindLabel gets the other text view with
 * model.isRequired and model.title. setModel and invalidateAll set bits in mDirtyFlags under the
 * object's lock and then call requestRebind. executeBindings later snapshots and clears those bits
 * and pushes the values to the views if bit 0x1 (model set) or bit 0x2 (full refresh) was raised.
 */
package app.forms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.forms.details.QuestionLabelBinder;
import app.quiz.answer.QuestionUI;

import com.branelor.granbyma.R;

public class FormDetailsBindingImpl extends FormDetailsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        sViewsWithIds.put(com.branelor.granbyma.R.id.content, 3);
        sViewsWithIds.put(com.branelor.granbyma.R.id.questionsCounter, 4);
        sViewsWithIds.put(com.branelor.granbyma.R.id.menu, 5);
        sViewsWithIds.put(com.branelor.granbyma.R.id.dropdown_menu, 6);
        sViewsWithIds.put(com.branelor.granbyma.R.id.options, 7);
        sViewsWithIds.put(com.branelor.granbyma.R.id.blurLayout, 8);
    }

    public FormDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the ids listed in sViewsWithIds land at 3 to 8, and slots 0 to 2 hold the
        // root and the two text views tagged for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FormDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; the view with id questionsCounter
        // (slot 4) is passed as counter, while the questionsCounter field gets slot 2.
        super(bindingComponent, root, 0
                , (com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.root = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.questionsCounter.setTag(null);
        this.optionsCounter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The full-refresh bit lets the first pass run even with no model; that pass clears
            // the counter text and passes false and null to bindLabel.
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
        // Only variable id 14, the model, is accepted; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (variableId == 14) {
            setModel((QuestionUI) variable);
            return true;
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
            // OR keeps a pending full refresh: 0x2 | 0x1 gives 0x3.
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
            // a fresh bit and schedules another pass instead of being lost.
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
