/*
 * Binds a QuestionUI to the options-list question layout: the counter text view shows
 * model.totalOptionsCounter, and the subtitle goes through QuestionLabelBinder.bindLabel with the
 * required flag and the title. State is the model plus mDirtyFlags, where bit 0x1 marks a new
 * model and bit 0x2 a full refresh. Writers set bits under the lock and call requestRebind, and
 * executeBindings consumes the bits.
 */
package app.forms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.forms.details.QuestionLabelBinder;
import app.quiz.answer.QuestionUI;

import com.branelor.granbyma.R;

public class FormOptionsBindingImpl extends FormOptionsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        sViewsWithIds.put(com.branelor.granbyma.R.id.content, 3);
        sViewsWithIds.put(com.branelor.granbyma.R.id.questionsCounter, 4);
        sViewsWithIds.put(com.branelor.granbyma.R.id.options, 5);
        sViewsWithIds.put(com.branelor.granbyma.R.id.blurLayout, 6);
    }

    public FormOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the ids in sViewsWithIds fill 3 to 6, and slots 0 to 2 come from the root
        // and the two text views tagged for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FormOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the superclass parameters; the view with id questionsCounter
        // (slot 4) becomes counter, and the questionsCounter field takes slot 2.
        super(bindingComponent, root, 0
                , (com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.root = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the tags that mapBindings used to locate these views.
        this.root.setTag(null);
        this.questionsCounter.setTag(null);
        this.subtitle.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts at the full-refresh bit so the first pass runs before any model is set; that
            // pass writes a null counter and passes false and null to bindLabel.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Returns false for any id but 14 so the caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (14 == variableId) {
            setModel((QuestionUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen together under the lock, so a setModel racing this pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionCounter = null;
        QuestionUI model = this.model;
        boolean required = false;
        String title = null;

        // Either bit is enough: 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, while 0 means there is
        // nothing to do.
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
