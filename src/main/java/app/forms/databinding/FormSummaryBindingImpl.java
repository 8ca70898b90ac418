/*
 * Drives the summary screen's buttons and required-questions label from six LiveData values of the
 * FormDetailsViewModel. setViewModel and the LiveData callbacks mark bits in mDirtyFlags.
 * executeBindings reads each LiveData only when one of its inputs is marked, registering it in a
 * fixed slot so later changes come back through onFieldChange. It then derives visibility for the
 * continue, submit and skip buttons and the required label. Intermediate results add extra bits to
 * the local flag copy, which decide what follow-up reads are needed. A submit click reaches the
 * view model through _internalCallbackOnClick.
 */
package app.forms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.branelor.granbyma.R;

import app.onboarding.BindingAdapters;
import app.forms.details.FormDetailsViewModel;
import app.selection.SelectionClickListener;
import app.quiz.answer.QuestionUI;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class FormSummaryBindingImpl extends FormSummaryBinding implements SelectionClickListener.ListenerHost {

    /**
     * Slots in the mapBindings array for views with no binding expressions, after the five bound
     * views at 0 to 4 (root, continue, submit, required label, skip).
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    /**
     * Created once in the constructor with this binding as host and id 1, and attached to the
     * submit button on the first pass.
     */
    public final View.OnClickListener submitClickListener;
    /**
     * Bits 0x1 to 0x20 mark LiveData slots 0 to 5 (required pending, last question, scroll
     * position, current question, continue enabled, required questions); 0x40 marks a new view
     * model and 0x80 the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_BY_ID.put(R.id.rvQuestions, 5);
        VIEWS_BY_ID.put(R.id.toolbar, 6);
        VIEWS_BY_ID.put(R.id.back_button, 7);
        VIEWS_BY_ID.put(R.id.title, 8);
        VIEWS_BY_ID.put(R.id.bottomBar, 9);
        VIEWS_BY_ID.put(R.id.privacyPolicyLink, 10);
    }

    public FormSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_BY_ID));
    }

    private FormSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, matching LiveData slots 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
                , ((androidx.appcompat.widget.AppCompatImageButton) bindings[7])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[9])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
                , ((com.google.android.material.button.MaterialButton) bindings[1])
                , ((com.google.android.material.button.MaterialButton) bindings[4])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[10])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[3])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[5])
                , ((com.google.android.material.button.MaterialButton) bindings[2])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[8])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[6])
        );
        this.rootLayout.setTag(null);
        this.continueButton.setTag(null);
        this.skipButton.setTag(null);
        this.requiredLabel.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        submitClickListener = new SelectionClickListener(this, 1);
        synchronized (this) {
            // 0x80 is in every mask, so the first pass reads every LiveData and attaches the
            // submit listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(FormDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is also in every mask, so a new view model refreshes all outputs.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FormDetailsViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelRequiredPendingLiveData = null;
        Boolean viewModelRequiredPendingLiveDataGetValue = null;
        boolean requiredPending = false;
        boolean notRequiredPending = false;
        String formatRequiredLabel = null;
        boolean viewModelCurrentQuestionLiveDataGetValueRequired = false;
        boolean continueEnabled = false;
        // 0xff covers every input bit; the four inner masks pick which LiveData to re-read. 0xc3
        // means required pending or last question changed, plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc3L) != 0L) {
                if (viewModel != null) {
                    viewModelRequiredPendingLiveData = viewModel.getRequiredPendingLiveData();
                }
                updateLiveDataRegistration(0, viewModelRequiredPendingLiveData);
                if (viewModelRequiredPendingLiveData != null) {
                    viewModelRequiredPendingLiveDataGetValue = viewModelRequiredPendingLiveData.getValue();
                }
                // A missing LiveData or a null value unboxes to false.
                requiredPending = safeUnbox(viewModelRequiredPendingLiveDataGetValue);
                notRequiredPending = !requiredPending;
                // Derived bits live only in the local copy: 0x2000 and 0x8000 when nothing
                // required is pending, otherwise 0x1000 and 0x4000. The 0xa000 test below then
                // reads the last-question value only when continue or submit could show.
                dirtyFlags |= notRequiredPending ? 0x2000L | 0x8000L : 0x1000L | 0x4000L;
            }
            // 0xe4 means scroll position, required questions, view model or first pass; these feed
            // the label text.
            if ((dirtyFlags & 0xe4L) != 0L) {
                LiveData<Integer> viewModelScrollPositionLiveData = null;
                LiveData<List<FormDetailsViewModel.RequiredQuestion>> viewModelRequiredQuestionsLiveData = null;
                if (viewModel != null) {
                    viewModelScrollPositionLiveData = viewModel.getScrollPositionLiveData();
                    viewModelRequiredQuestionsLiveData = viewModel.getRequiredQuestionsLiveData();
                }
                updateLiveDataRegistration(2, viewModelScrollPositionLiveData);
                updateLiveDataRegistration(5, viewModelRequiredQuestionsLiveData);
                Integer scrollPosition = viewModelScrollPositionLiveData != null
                        ? viewModelScrollPositionLiveData.getValue() : null;
                List<FormDetailsViewModel.RequiredQuestion> viewModelRequiredQuestionsLiveDataValue =
                        viewModelRequiredQuestionsLiveData != null ? viewModelRequiredQuestionsLiveData.getValue() : null;
                int requiredQuestionsCount = viewModelRequiredQuestionsLiveDataValue != null
                        ? viewModelRequiredQuestionsLiveDataValue.size() : 0;
                // Example: scroll position 2 with 5 required questions passes 2 and 5 as the
                // format arguments. A null position is passed as null, and with no list the count
                // is 0.
                formatRequiredLabel = this.requiredLabel.getResources().getString(R.string.required_label,
                        scrollPosition, Integer.valueOf(requiredQuestionsCount));
            }
            // 0xc9 means current question or required pending changed, since both feed the
            // required label's visibility.
            if ((dirtyFlags & 0xc9L) != 0L) {
                LiveData<QuestionUI> viewModelCurrentQuestionLiveData = null;
                if (viewModel != null) {
                    viewModelCurrentQuestionLiveData = viewModel.getCurrentQuestionLiveData();
                }
                updateLiveDataRegistration(3, viewModelCurrentQuestionLiveData);
                QuestionUI getValue = viewModelCurrentQuestionLiveData != null
                        ? viewModelCurrentQuestionLiveData.getValue() : null;
                if (getValue != null) {
                    viewModelCurrentQuestionLiveDataGetValueRequired = getValue.getRequired();
                }
                // 0x200 marks a required current question, which needs the pending value read
                // below.
                dirtyFlags |= viewModelCurrentQuestionLiveDataGetValueRequired ? 0x200L : 0x100L;
            }
            // 0xd1 means continue-enabled or required pending changed, since both feed the skip
            // button.
            if ((dirtyFlags & 0xd1L) != 0L) {
                LiveData<Boolean> viewModelContinueEnabledLiveData = null;
                if (viewModel != null) {
                    viewModelContinueEnabledLiveData = viewModel.getContinueEnabledLiveData();
                }
                updateLiveDataRegistration(4, viewModelContinueEnabledLiveData);
                continueEnabled = safeUnbox(viewModelContinueEnabledLiveData != null
                        ? viewModelContinueEnabledLiveData.getValue() : null);
                // 0x800 marks continue as enabled, which also needs the pending value.
                dirtyFlags |= continueEnabled ? 0x800L : 0x400L;
            }
        }
        // the pending state is also needed by the required label and the skip button
        if ((dirtyFlags & 0xa00L) != 0L) {
            // Pending is read here when the 0xc3 block may have skipped it. Example: if only 0x10
            // is set and continue is enabled, 0x800 is added, so pending is fetched here for the
            // skip button.
            if (viewModel != null) {
                viewModelRequiredPendingLiveData = viewModel.getRequiredPendingLiveData();
            }
            updateLiveDataRegistration(0, viewModelRequiredPendingLiveData);
            // With no LiveData it falls back to the value already read above, or to false.
            requiredPending = safeUnbox(viewModelRequiredPendingLiveData != null
                    ? viewModelRequiredPendingLiveData.getValue() : viewModelRequiredPendingLiveDataGetValue);
        }

        boolean isLastQuestion = false;
        boolean notLastQuestion = false;
        if ((dirtyFlags & 0xa000L) != 0L) {
            LiveData<?> viewModelIsLastQuestionLiveData = null;
            if (viewModel != null) {
                viewModelIsLastQuestionLiveData = viewModel.isLastQuestionLiveData();
            }
            updateLiveDataRegistration(1, viewModelIsLastQuestionLiveData);
            isLastQuestion = safeUnbox(viewModelIsLastQuestionLiveData != null
                    ? (Boolean) viewModelIsLastQuestionLiveData.getValue() : null);
            // 0x8000 and 0x2000 are always set together at the step above, so this yields
            // !isLastQuestion whenever the block runs.
            notLastQuestion = (dirtyFlags & 0x8000L) != 0L ? !isLastQuestion : false;
        }

        long currentQuestionFlags = dirtyFlags & 0xc9L;
        // The required label shows only for a required current question while required answers are
        // pending.
        boolean requiredLabelVisible = currentQuestionFlags != 0L && viewModelCurrentQuestionLiveDataGetValueRequired
                ? requiredPending : false;
        long continueEnabledFlags = dirtyFlags & 0xd1L;
        // Skip shows when continue is enabled while required answers are still pending.
        boolean skipVisible = continueEnabledFlags != 0L && continueEnabled && requiredPending;
        long requiredPendingFlags = dirtyFlags & 0xc3L;
        // Example: with nothing pending on the last question, submit shows and continue hides;
        // with nothing pending earlier, continue shows; while answers are pending, both are
        // hidden.
        boolean continueVisible = requiredPendingFlags != 0L && notRequiredPending && notLastQuestion;
        boolean submitVisible = requiredPendingFlags != 0L && notRequiredPending && isLastQuestion;

        // Each view is touched only when its inputs were marked, so unmarked views keep their last
        // state.
        if (requiredPendingFlags != 0L) {
            BindingAdapters.bindVisibility(this.continueButton, continueVisible);
            BindingAdapters.bindVisibility(this.submitButton, submitVisible);
        }
        if (continueEnabledFlags != 0L) {
            BindingAdapters.bindVisibility(this.skipButton, skipVisible);
        }
        if (currentQuestionFlags != 0L) {
            BindingAdapters.bindVisibility(this.requiredLabel, requiredLabelVisible);
        }
        if ((dirtyFlags & 0xe4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requiredLabel, formatRequiredLabel);
        }
        // The listener is attached only on the first pass.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRequiredPendingLiveData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsLastQuestionLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelScrollPositionLiveData((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelCurrentQuestionLiveData((LiveData<QuestionUI>) object, fieldId);
            case 4:
                return onChangeViewModelContinueEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelRequiredQuestionsLiveData((LiveData<List<FormDetailsViewModel.RequiredQuestion>>) object, fieldId);
        }
        return false;
    }

    // field id 0 means any property changed
    private boolean onChangeViewModelRequiredPendingLiveData(LiveData<Boolean> viewModelRequiredPendingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks slot 0's bit; returning true asks the base class to schedule a rebind, and
                // the other handlers below work the same way for their own bits.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLastQuestionLiveData(MutableLiveData viewModelIsLastQuestionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScrollPositionLiveData(LiveData<Integer> viewModelScrollPositionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentQuestionLiveData(LiveData<QuestionUI> viewModelCurrentQuestionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContinueEnabledLiveData(LiveData<Boolean> viewModelContinueEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRequiredQuestionsLiveData(LiveData<List<FormDetailsViewModel.RequiredQuestion>> viewModelRequiredQuestionsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including the first-pass 0x80, has not been consumed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores sourceId and the clicked view; with no view model bound, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final FormDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }

}
