/*
 * Navigation action from the thread screen to the submit-assignment graph, carrying the assignment
 * id as its only argument.
 */
package app.messages.thread

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.granbyma.R

@Suppress("NAME_SHADOWING")
class ThreadFragmentToSubmitAssignmentAction(
    val assignmentId: String,
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_threadFragment_to_submit_assignment_nav_graph
    }

    /**
     * Builds a new Bundle on each read, with the id stored under the "assignmentId" key.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString(
            "assignmentId",
            this@ThreadFragmentToSubmitAssignmentAction.assignmentId
        )
        return result
    }

    /**
     * Two actions are equal when their assignment ids match, which agrees with hashCode because it
     * hashes only the id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ThreadFragmentToSubmitAssignmentAction &&
            this.assignmentId == other.assignmentId
    }

    override fun hashCode(): Int {
        return this.assignmentId.hashCode()
    }
    override fun toString(): String {
        return "ActionThreadFragmentToSubmitAssignmentNavGraph(assignmentId=${this.assignmentId})"
    }
}
