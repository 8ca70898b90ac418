/*
 * Holds the navigation arguments for the staff detail sheet and rebuilds them from a Bundle, where
 * position is optional and staffMember is required.
 */
package app.staff.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.staff.ui.model.StaffMemberUI
import java.io.Serializable

data class StaffDetailBottomSheetArgs(
    val position: Int = 0,
    val staffMember: StaffMemberUI
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StaffDetailBottomSheetArgs {
            // Setting the class loader lets the Bundle unmarshal the app's StaffMemberUI class.
            bundle.classLoader = StaffDetailBottomSheetArgs::class.java.classLoader
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                // A missing position falls back to 0, matching the constructor default.
                __position = 0
            }
            val __staffMember : StaffMemberUI?
            if (bundle.containsKey("staffMember")) {
                // The type check allows only a Parcelable or Serializable StaffMemberUI; any other
                // type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(StaffMemberUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(StaffMemberUI::class.java)) {
                    __staffMember = bundle.get("staffMember") as StaffMemberUI?
                } else {
                    throw UnsupportedOperationException(StaffMemberUI::class.java.name +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum.")
                }
                // A staffMember key holding null and a missing key both end in
                // IllegalArgumentException, so any returned object always has a member.
                if (__staffMember == null) {
                    throw IllegalArgumentException("Argument \"staffMember\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"staffMember\" is missing and does not have an android:defaultValue")
            }
            return StaffDetailBottomSheetArgs(__position, __staffMember)
        }
    }
}
