/*
 * Navigation directions from the stream screen to the assignment submission graph, carrying the
 * assignment id as the "assignmentId" string argument; equality and hashing go by that id alone.
 */
package app.chat.di2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.granbyma.R

class SubmitAssignmentAction(
  val assignmentId: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_streamFragment_to_submit_assignment_nav_graph

  /**
   * Builds a fresh Bundle on each read.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("assignmentId", this.assignmentId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class check means subclasses never compare equal.
    if (other?.javaClass != javaClass) return false

    other as SubmitAssignmentAction

    if (assignmentId != other.assignmentId) return false

    return true
  }

  override fun hashCode(): Int {
        return assignmentId.hashCode()
  }

  override fun toString() : String {
    return "ActionStreamFragmentToSubmitAssignmentNavGraph(assignmentId=$assignmentId)"
  }
}
