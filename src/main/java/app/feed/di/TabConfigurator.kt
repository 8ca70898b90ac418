/*
 * Gives each tab the mediator creates the same selector icon, and scrolls the pager smoothly to
 * that tab's position.
 */
package app.feed.di

import androidx.viewpager2.widget.ViewPager2
import com.branelor.granbyma.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabConfigurator constructor(private val pager: ViewPager2) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setIcon(R.drawable.home_events_tab_selector)
        pager.setCurrentItem(tab.position, true)
    }
}
