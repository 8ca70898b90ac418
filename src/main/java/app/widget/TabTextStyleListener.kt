package app.widget

import com.branelor.core_ui.customviews.FontTabLayout
import com.google.android.material.tabs.TabLayout

/**
 * Gives the selected tab's text the selected appearance and the unselected tab's text the other;
 * the colors are set again because setTextAppearance replaces them.
 */
class TabTextStyleListener(private val tabLayout: FontTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // With no text view at that position there is nothing to restyle.
        tabLayout.getTabTextView(tab.position)?.let {
            it.setTextAppearance(tabLayout.selectedTextAppearance)
            it.setTextColor(tabLayout.tabTextColors)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tabLayout.getTabTextView(tab.position)?.let {
            it.setTextAppearance(tabLayout.unselectedTextAppearance)
            it.setTextColor(tabLayout.tabTextColors)
        }
    }

    /**
     * A reselected tab keeps the appearance onTabSelected gave it, so nothing changes.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
