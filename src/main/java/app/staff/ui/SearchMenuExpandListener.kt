/*
 * Keeps the toolbar menu in step with the search action view. Expanding search removes the filter
 * item. Collapsing it restores the full staff menu and, if a query had been applied, refreshes the
 * pager so the unfiltered list returns.
 */
package app.staff.ui

import android.view.MenuItem
import com.branelor.granbyma.R
import com.branelor.media.staff.ui.StaffFragment

class SearchMenuExpandListener(
    private val fragment: StaffFragment
) : MenuItem.OnActionExpandListener {

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        fragment.binding.toolbar.apply {
            // inflateMenu adds to the existing menu, so clearing first prevents duplicate items.
            menu.clear()
            inflateMenu(R.menu.staff_menu)
        }
        val query = fragment.queryText
        if (query.isNotEmpty()) {
            // reset back the list
            fragment.viewModel.staffPager.refresh()
        }
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        fragment.binding.toolbar.apply {
            menu.removeItem(R.id.menu_filter)
        }
        return true
    }
}
