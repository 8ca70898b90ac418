/*
 * Turns one Resource from the assignment fetch into the submission screen's state on the shared
 * view model, so `result` must be set before `invoke` is called. On Success it maps the assignment
 * to the UI model and seeds `submission` from the server's submission. It then picks the action
 * from `fileRequired` and sets the submitted flag and button label. Loading changes nothing, and
 * Error throws, which the caller's catch turns into an error banner.
 */
package app.submit_assignment

import app.assignments.api.model.Assignment
import app.di.Resource
import app.assignment.submission.AssignmentSubmissionUI
import com.branelor.granbyma.R

class SetAssignmentCoroutine(
    private val viewModel: SubmitAssignmentViewModel,
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var result: Resource<Assignment>

    operator fun invoke() {
        when (result) {
            is Resource.Success -> {
                val assignment = result.data as Assignment

                viewModel.assignmentState.value = viewModel.mapper.toAssignmentUI(
                    assignment = assignment,
                    dueAtFormat = viewModel.application.getString(R.string.due_date),
                    createdAtFormat = viewModel.application.getString(R.string.created_date),
                    turnedInAtFormat = viewModel.application.getString(R.string.turned_in_date),
                )

                // This becomes the baseline that `updateSubmitEnabled` compares the edited
                // response and attachments against.
                viewModel.submission = AssignmentSubmissionUI(
                    submissionId = assignment.submission.id,
                    response = assignment.submission.content.content,
                )

                // `postValue` delivers on the main thread later, so observers do not see the new
                // action within this call.
                when (assignment.fileRequired) {
                    true -> viewModel.actionType.postValue(SubmissionAction.Submit)
                    false -> viewModel.actionType.postValue(SubmissionAction.MarkAsDone)
                }

                val submitted = assignment.submission.turnedIn
                val reviewed = assignment.submission.reviewed
                val isGuardian = viewModel.authRepository.serviceUser.value.isGuardian

                // Guardians can only view the assignment, so the submitted state is left untouched for them
                when {
                    isGuardian -> {}
                    else -> viewModel.submitted.setValue(submitted)
                }

                // The checks run in order, so a guardian always gets the view label. For others,
                // an unsubmitted assignment gets submit, a submitted but unreviewed one gets
                // resubmit, and a reviewed one gets view.
                viewModel.buttonText.value =
                    viewModel.application.getString(
                        when {
                            isGuardian -> R.string.view_assignment
                            !submitted -> R.string.submit_assignment
                            !reviewed -> R.string.resubmit_assignment
                            else -> R.string.view_assignment
                        },
                    )
            }

            is Resource.Loading -> {}

            is Resource.Error -> error(Any())
        }
    }

}
