/*
 * Clears the staff filter by passing null to the view model's filter selection.
 */
package app.staff.ui

import com.branelor.media.staff.ui.StaffFragment

class ClearStaffFilterAction(private val fragment: StaffFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectFilter(null)
    }
}
