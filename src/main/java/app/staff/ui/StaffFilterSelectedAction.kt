package app.staff.ui

import com.branelor.media.staff.ui.StaffFragment
import app.model.NamedItem

/**
 * Forwards a chosen filter to the ViewModel, which ignores items not in its list.
 */
class StaffFilterSelectedAction(private val fragment: StaffFragment) : (NamedItem) -> Unit {
    override fun invoke(item: NamedItem) {
        fragment.viewModel.selectFilter(item)
    }
}
