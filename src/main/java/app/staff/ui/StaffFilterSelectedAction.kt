/*
 * Applies a chosen filter item by handing it to the view model's filter selection.
 */
package app.staff.ui

import com.branelor.media.staff.ui.StaffFragment
import com.branelor.core_ui.models.IdName

class StaffFilterSelectedAction(private val fragment: StaffFragment) : (IdName) -> Unit {
    override fun invoke(item: IdName) {
        fragment.viewModel.selectFilter(item)
    }
}
