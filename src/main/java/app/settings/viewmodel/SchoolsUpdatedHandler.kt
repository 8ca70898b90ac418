/*
 * Brings active schools in line with a newly chosen list, refreshing organizations with true for
 * newly chosen schools and false for dropped ones.
 */
package app.settings.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.NamedItem
import com.branelor.media.settings.ui.SettingsFragment
import kotlinx.coroutines.launch

class SchoolsUpdatedHandler(private val fragment: SettingsFragment) : (List<NamedItem>) -> Unit {
    override fun invoke(items: List<NamedItem>) {
        val viewModel = fragment.settingsViewModel
        viewModel.viewModelScope.launch {
            // Only schools in viewModel.schools whose id appears in items count as chosen, so ids
            // missing from that list are ignored.
            viewModel.activeSchools.value.orEmpty().let { oldList ->
                viewModel.schools.value.orEmpty().filter { school ->
                    items.any { item -> school.id == item.id }
                }.let { trueList ->
                    trueList.filterNot { oldList.contains(it) }.forEach {
                        viewModel.organizationRepository.refreshOrganization(it.id, true)
                    }
                    // Example: active {1,2}, chosen {2,3} refreshes 3 with true and 1 with false.
                    oldList.filterNot { trueList.contains(it) }.forEach {
                        viewModel.organizationRepository.refreshOrganization(it.id, false)
                    }
                }
            }
        }
    }
}
