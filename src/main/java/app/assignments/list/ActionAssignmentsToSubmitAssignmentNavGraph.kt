/*
 * Ties a navigation action id to one assignment id. The id goes into the arguments bundle under
 * "assignmentId", and two instances are equal and hash alike exactly when their ids match.
 */
package app.assignments.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.granbyma.R

class ActionAssignmentsToSubmitAssignmentNavGraph(val assignmentId: String) : NavDirections {

    /**
     * A new Bundle is built on each read, so changes to a returned bundle do not affect later
     * reads.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("assignmentId", this.assignmentId)
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_assignments_to_submit_assignment_nav_graph
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAssignmentsToSubmitAssignmentNavGraph) return false

        if (assignmentId != other.assignmentId) return false

        return true
    }

    override fun hashCode(): Int {
        return assignmentId.hashCode()
    }

    override fun toString(): String {
        return "ActionAssignmentsToSubmitAssignmentNavGraph(assignmentId=$assignmentId)"
    }
}
