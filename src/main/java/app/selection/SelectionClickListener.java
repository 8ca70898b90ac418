/*
 * Handles a click on the form summary by either flagging unanswered required questions or
 * submitting the form. The view model comes from the host, cast to FormSummaryBindingImpl, so a
 * host of any other type throws ClassCastException. If any loaded question reports needsInput,
 * those questions are collected with their positions into requiredQuestions and the view model is
 * asked to focus the first one. Otherwise SubmitFormCoroutine is launched in the view model's
 * scope. A null view model makes the click do nothing.
 */
package app.selection;

import android.view.View;

import app.calendar.ui.UtilsKt;
import app.forms.details.FormDetailsViewModel;
import app.forms.details.SubmitFormCoroutine;
import app.forms.databinding.FormSummaryBindingImpl;
import app.quiz.answer.QuestionUI;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SelectionClickListener implements View.OnClickListener {

    public final ListenerHost host;

    public SelectionClickListener(ListenerHost host, int field) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FormDetailsViewModel viewModel = ((FormSummaryBindingImpl) host).viewModel;

        if (viewModel != null) {
            List<QuestionUI> questionsList = viewModel.questions.getValue();

            // Stays null when the question list has not been loaded; orFalse then treats
            // that as false, so an unloaded list goes straight to submit.
            Boolean requiredFieldsNeedingInput = null;
            if (questionsList != null) {
                requiredFieldsNeedingInput = false;
                // An empty list leaves the flag false, so a form with no questions is submitted.
                boolean hasQuestions = !questionsList.isEmpty();
                if (hasQuestions) {
                    for (QuestionUI ui : questionsList) {
                        if (ui.needsInput()) {
                            requiredFieldsNeedingInput = true;
                            break;
                        }
                    }
                }
            }
            if (UtilsKt.orFalse(requiredFieldsNeedingInput)) {
                List<FormDetailsViewModel.RequiredQuestion> requiredQuestions = new ArrayList<>();
                // Positions count over the full list. Example: questions A, B and C, where B and C
                // need input, give entries (B, 1) and (C, 2).
                List<QuestionUI> questions = viewModel.questions.getValue();
                if (questions != null) {
                    int index = 0;
                    for (QuestionUI questionUI : questions) {
                        // guards against the index counter overflowing
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (questionUI.needsInput()) {
                            requiredQuestions.add(new FormDetailsViewModel.RequiredQuestion(questionUI, index));
                        }
                        index++;
                    }
                }
                // setValue has to run on the main thread, which holds inside a click handler.
                viewModel.requiredQuestions.setValue(requiredQuestions);
                // Runs only after requiredQuestions holds the new list.
                viewModel.focusFirstRequired();
            } else {
                // Launches SubmitFormCoroutine in the view model's scope with the default context and
                // start.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFormCoroutine(viewModel, null));
            }
        }
    }

    public interface ListenerHost {
    }
}
