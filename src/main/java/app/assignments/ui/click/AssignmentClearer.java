/*
 * Kotlin callback that refreshes the paged list of the host binding's view model, doing nothing
 * when none is set, and returns null.
 */
package app.assignments.ui.click;

import app.assignments.list.AssignmentsListViewModel;
import app.submissions.bindings.AssignmentsBindingImpl;

import kotlin.jvm.functions.Function0;

public final class AssignmentClearer implements Function0 {
    public final Host host;

    public AssignmentClearer(Host host, int id) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Host must be an AssignmentsBindingImpl, otherwise the cast throws ClassCastException.
        AssignmentsListViewModel viewModel = ((AssignmentsBindingImpl) host).viewModel;
        if (viewModel != null) {
            viewModel.pagedList.getRefresh().invoke();
        }

        return null;
    }

    public interface Host {
    }
}
