/*
 * Handles a click on an assignment row by reading the item and view model from the host binding
 * and, when a view model is set, navigating with an ActionAssignmentsToSubmitAssignmentNavGraph
 * built from the item's id.
 */
package app.assignments.ui.click;

import android.view.View;

import app.assignments.list.ActionAssignmentsToSubmitAssignmentNavGraph;
import app.onboarding.BaseViewModel2;
import app.submissions.bindings.AssignmentSubmissionBinding;
import app.submissions.bindings.AssignmentSubmissionBindingImpl;
import assignment.ui.AssignmentUI;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AssignmentClickListener implements View.OnClickListener {
    public final Owner host;

    public AssignmentClickListener(Owner host, int id) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The host must be an AssignmentSubmissionBindingImpl; any other Owner makes the cast
        // throw.
        AssignmentSubmissionBinding binding = (AssignmentSubmissionBindingImpl) host;
        AssignmentUI item = binding.item;
        BaseViewModel2 viewModel = binding.viewModel;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            // A null item or item id throws here before navigate is called; these checks are
            // skipped when the view model is null.
            Intrinsics.checkNotNullParameter(item, "item");
            String assignmentId = item.getId();
            Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");

            viewModel.navigate(new ActionAssignmentsToSubmitAssignmentNavGraph(assignmentId));
        }
    }

    public interface Owner {
    }
}
