/*
 * Binds one free-text question to its views. The QuestionInputState supplies the label, subtitle,
 * required mark, maximum length and current content, and the presenter's current-question LiveData
 * decides whether the input may take focus. Setters and the LiveData callback mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under lock, recomputes only
 * what they cover and pushes the result into the input layout, field, title and subtitle. Edits
 * flow the other way through contentTextListener, which copies the field's text into the bound
 * form state.
 */
package app.forms.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.branelor.granbyma.R;

import app.forms.details.FormDetailsViewModel;
import app.forms.details.QuestionLabelBinder;
import app.quiz.answer.QuestionUI;

public class FormQuestionBindingImpl extends FormQuestionBinding {

    /**
     * Slots in the mapBindings array for views with no binding expressions: content, counter and
     * blur layout at 5, 6 and 7, after the five bound views at 0 to 4.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Writes the edited answer text back into the form state
    public androidx.databinding.InverseBindingListener contentTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // The form state is read at each change, so edits go to whatever state is bound at
            // that moment; with no state bound, the edit is dropped.
            QuestionUI.QuestionInputState formState = FormQuestionBindingImpl.this.formState;
            if (formState != null) {
                formState.setContent(textValue);
            }
        }

    };
    /**
     * Bits: 0x1 means the current-question LiveData changed, 0x2 a new form state, 0x4 a new
     * presenter and 0x8 the first pass. So 0xa means form state or first pass, and 0xf means
     * anything.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_BY_ID.put(R.id.content, 5);
        VIEWS_BY_ID.put(R.id.questionsCounter, 6);
        VIEWS_BY_ID.put(R.id.blurLayout, 7);
    }

    public FormQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_BY_ID));
    }

    private FormQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the current-question LiveData, in slot 0.
        super(bindingComponent, root, 1
                , ((com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout) bindings[7])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[3])
                , ((com.google.android.material.textfield.TextInputEditText) bindings[4])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[6])
                , ((android.widget.TextView) bindings[2])
                , ((android.widget.TextView) bindings[1])
        );
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first pass marks 0x8, which every mask below includes, so all views get set and
            // the text watcher is attached.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setFormState(QuestionUI.QuestionInputState formState) {
        this.formState = formState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPresenter(FormDetailsViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        QuestionUI.QuestionInputState formState = this.formState;
        FormDetailsViewModel presenter = this.presenter;
        String formStateLabel = null;
        String formStateSubtitle = null;
        boolean formStateRequired = false;
        int formStateMaxLength = 0;
        String formStateContent = null;
        boolean hasMaxLength = false;
        boolean shouldFillArray = false;
        // A change seen only through the LiveData (0x1) skips the form-state block and recomputes
        // focus alone.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                if (formState != null) {
                    formStateLabel = formState.getLabel();
                    formStateSubtitle = formState.getSubtitle();
                    formStateRequired = formState.getRequired();
                    formStateMaxLength = formState.getMaxLength();
                    formStateContent = formState.getContent();
                }
                hasMaxLength = formStateMaxLength > 0;
                dirtyFlags |= hasMaxLength ? 0x20L : 0x10L;
            }
            LiveData<QuestionUI> presenterCurrentQuestionLiveData =
                    presenter != null ? presenter.getCurrentQuestionLiveData() : null;
            // Registers slot 0 on the LiveData, so later value changes reach onFieldChange. The
            // comparison that follows is by reference, so with no presenter and no form state the
            // field is still focusable.
            updateLiveDataRegistration(0, presenterCurrentQuestionLiveData);
            // only the question currently shown may take focus
            shouldFillArray = (presenterCurrentQuestionLiveData != null
                    ? presenterCurrentQuestionLiveData.getValue() : null) == formState;
        }

        int uppdatedMaxLength = 0;
        if ((dirtyFlags & 0xaL) != 0L) {
            // Example: maxLength 200 gives a 200-character counter and filter; a value of 0 or
            // less disables the counter and raises the filter to Integer.MAX_VALUE.
            uppdatedMaxLength = hasMaxLength ? formStateMaxLength : Integer.MAX_VALUE;
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.inputLayout.setCounterEnabled(hasMaxLength);
            this.inputLayout.setCounterMaxLength(formStateMaxLength);
            // replace the existing length filter or append a new one
            TextView inputField = this.inputField;
            InputFilter[] filters = inputField.getFilters();
            if (filters != null) {
                boolean hasLengthFilter = false;
                // Only the first LengthFilter is examined, and it is swapped only when its limit
                // differs, which leaves other filters and their order intact.
                for (int i = 0; i < filters.length; i++) {
                    InputFilter filter = filters[i];
                    if (filter instanceof InputFilter.LengthFilter) {
                        if (((InputFilter.LengthFilter) filter).getMax() != uppdatedMaxLength) {
                            filters[i] = new InputFilter.LengthFilter(uppdatedMaxLength);
                        }
                        hasLengthFilter = true;
                        break;
                    }
                }
                // No length filter was found, so the filters are copied into an array one longer
                // and the new filter goes last.
                if (!hasLengthFilter) {
                    InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
                    extendedFilters[filters.length] = new InputFilter.LengthFilter(uppdatedMaxLength);
                    filters = extendedFilters;
                }
            } else {
                // getFilters returned null, so the length filter is the only one.
                filters = new InputFilter[]{new InputFilter.LengthFilter(uppdatedMaxLength)};
            }
            // setFilters is called even when nothing was replaced, because the array may have been
            // edited in place or extended.
            inputField.setFilters(filters);
            // On the first pass the text is set before the watcher below is attached, so filling
            // the field does not write back into the form state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, formStateContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, formStateSubtitle);
            QuestionLabelBinder.bindLabel(this.title, formStateRequired, formStateLabel);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // Runs on any marked change, including a LiveData-only one, because focus depends on
            // both the form state and the current question.
            this.inputField.setFocusable(shouldFillArray);
            this.inputField.setFocusableInTouchMode(shouldFillArray);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Attached only on the first pass (0x8), so later rebinds do not attach the listener
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, contentTextListener);
        }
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
        // Slot 0 is the current-question LiveData registered in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onChangePresenterCurrentQuestionLiveData((LiveData<QuestionUI>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePresenterCurrentQuestionLiveData(LiveData<QuestionUI> presenterCurrentQuestionLiveData, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only 0x1, so the next pass recomputes focus without rewriting text or
                // filters; returning true asks the base class to schedule that pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
