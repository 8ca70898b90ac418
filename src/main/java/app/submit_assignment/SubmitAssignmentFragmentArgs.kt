/*
 * Navigation arguments for the submit-assignment screen, read from a Bundle that must hold a
 * non-null assignmentId.
 */
package app.submit_assignment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubmitAssignmentFragmentArgs(
  val assignmentId: String
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubmitAssignmentFragmentArgs {
      // The class loader is set before reading so the bundle can unpack its values.
      bundle.classLoader = SubmitAssignmentFragmentArgs::class.java.classLoader
      val __assignmentId : String?
      if (bundle.containsKey("assignmentId")) {
        __assignmentId = bundle.getString("assignmentId")
        // A key that is present but null fails just like a missing key, each with its own message.
        if (__assignmentId == null) {
          throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
      }
      return SubmitAssignmentFragmentArgs(__assignmentId)
    }
  }
}
