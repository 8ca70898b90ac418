/*
 * Navigation action from the staff list to the staff detail screen, carrying the tapped position
 * and member. The arguments Bundle is rebuilt on each read. Equality and hashing cover both
 * values, so two actions with the same position and member compare equal.
 */
package app.staff.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.granbyma.R
import com.branelor.media.staff.ui.model.StaffMemberUI
import java.io.Serializable

class StaffDetailArgs(val position: Int, val staffMember: StaffMemberUI) : NavDirections {
  override val actionId: Int = R.id.action_staffFragment_to_staffDetailFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("position", this.position)
    // The member is stored as a Parcelable when its class implements Parcelable, and otherwise as
    // a Serializable. If the class implements neither, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(StaffMemberUI::class.java)) {
      result.putParcelable("staffMember", this.staffMember as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StaffMemberUI::class.java)) {
      result.putSerializable("staffMember", this.staffMember as Serializable)
    } else {
      throw UnsupportedOperationException(StaffMemberUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StaffDetailArgs) return false
    if (this.position != other.position) return false
    if (this.staffMember != other.staffMember) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, position 3 hashes to 93 plus the member's hash.
    return this.position * 31 + this.staffMember.hashCode()
  }

  override fun toString(): String {
    return "ActionStaffFragmentToStaffDetailFragment(position=" + this.position + ", staffMember=" + this.staffMember + ")"
  }
}
