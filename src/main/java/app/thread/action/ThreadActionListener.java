/*
 * Click listener for the assignment submission form that routes each click to
 * SubmitAssignmentViewModel by a fixed action id. The owner is cast to
 * AssignmentSubmissionBindingImpl, and its current view model is read on every click, so a click
 * before the view model is set does nothing. Ids 1 and 5 refresh the submit-enabled state, 2 and 3
 * toggle expansion, 4 sends the comment, and 6 checks attachments before submitting; any other id
 * is ignored.
 */
package app.thread.action;

import android.view.View;

import com.branelor.granbyma.R;

import app.submit_assignment.SendMessageCoroutine;
import app.submit_assignment.SubmitAssignmentViewModel;
import app.submit_assignment.SubmitFormCoroutine;
import app.submit_assignment.databinding.AssignmentSubmissionBinding;
import app.submit_assignment.databinding.AssignmentSubmissionBindingImpl;
import app.attachments.source.AttachmentUI;
import app.calendar.ui.UtilsKt;

import java.util.Collection;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ThreadActionListener implements View.OnClickListener {

    public interface Owner {
        void action(int callbackId, View view);
    }

    public final ThreadActionListener.Owner owner;
    /**
     * Selects the switch branch in onClick, so each listener instance serves one control.
     */
    public final int actionId;

    public ThreadActionListener(ThreadActionListener.Owner owner, int actionId) {
        this.owner = owner;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        ThreadActionListener.Owner owner = this.owner;
        int actionId = this.actionId;
        // The cast throws ClassCastException for any owner that is not an
        // AssignmentSubmissionBindingImpl.
        AssignmentSubmissionBinding binding = (AssignmentSubmissionBindingImpl) owner;
        switch (actionId) {
            case 1:
                SubmitAssignmentViewModel viewModel = binding.mViewModel;
                boolean hasViewModel = false;
                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.updateSubmitEnabled();
                    return;
                }
                break;
            case 2:
                SubmitAssignmentViewModel viewModel2 = binding.mViewModel;
                boolean hasViewModel2 = false;
                if (viewModel2 != null) {
                    hasViewModel2 = true;
                }

                if (hasViewModel2) {
                    viewModel2.toggleExpanded();
                    return;
                }
                break;
            case 3:
                SubmitAssignmentViewModel viewModel3 = binding.mViewModel;
                boolean hasViewModel3 = false;
                if (viewModel3 != null) {
                    hasViewModel3 = true;
                }

                if (hasViewModel3) {
                    viewModel3.toggleExpanded();
                    return;
                }
                break;
            case 4:
                SubmitAssignmentViewModel viewModel4 = binding.mViewModel;
                boolean hasViewModel4 = false;
                if (viewModel4 != null) {
                    hasViewModel4 = true;
                }

                if (hasViewModel4) {
                    // The send is launched only when the comments LiveData holds a value; the
                    // coroutine runs in the view model's scope, so it is cancelled when the view
                    // model is cleared.
                    String comment = viewModel4.comments.getValue();
                    if (comment != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                                SendMessageCoroutine(comment, null, viewModel4));
                    }
                }
                break;
            case 5:
                SubmitAssignmentViewModel viewModel5 = binding.mViewModel;
                boolean hasViewModel5 = false;
                if (viewModel5 != null) {
                    hasViewModel5 = true;
                }

                if (hasViewModel5) {
                    viewModel5.updateSubmitEnabled();
                    return;
                }
                break;
            case 6:
                SubmitAssignmentViewModel viewModel6 = binding.mViewModel;
                boolean hasViewModel6 = false;
                if (viewModel6 != null) {
                    hasViewModel6 = true;
                }

                if (hasViewModel6) {
                    // A file is required but none has been picked yet
                    boolean missingFiles = false;
                    // Worked case: fileRequired true with an empty attachments list sets
                    // missingFiles, and submission is skipped.
                    if (viewModel6.assignmentState.getValue().getFileRequired()
                            && ((Collection<AttachmentUI>) viewModel6.attachments.getValue()).isEmpty()) {
                        missingFiles = true;
                    }

                    if (missingFiles) {
                        // The warning shows only when attachmentsLiveData is also null or empty;
                        // for example, one item there suppresses the message, yet the return below
                        // still skips submitting.
                        if (UtilsKt.orFalse(viewModel6.assignmentState.getValue().getFileRequired())) {
                            Collection uploaded = viewModel6.attachmentsLiveData.getValue();
                            boolean noUploads = true;
                            if (uploaded != null) {
                                noUploads = uploaded.isEmpty();
                            }

                            if (noUploads) {
                                viewModel6.showMessage(R.string.missing_attachments);
                            }
                        }
                        return;
                    }

                    // Reached when files are not required or at least one attachment is present;
                    // SubmitFormCoroutine runs in the view model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFormCoroutine(viewModel6, null));
                    return;
                }
                break;
            default:
                break;
        }

    }
}
