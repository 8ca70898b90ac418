/*
 * Brings notification group toggles in line with a newly chosen list: chosen groups not yet
 * enabled are switched on, and enabled groups no longer chosen are switched off, in two separate
 * view model coroutines.
 */
package app.settings.viewmodel

import androidx.lifecycle.viewModelScope
import app.calendar.ui.orZero
import app.model.Notification
import com.branelor.media.settings.ui.SettingsFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GroupsUpdatedHandler(private val fragment: SettingsFragment) : (List<Notification>) -> Unit {
    override fun invoke(items: List<Notification>) {
        val viewModel = fragment.settingsViewModel

        viewModel.viewModelScope.launch {
            // Example: enabled {A,B}, chosen {B,C}: C is switched on here, A is switched off
            // below, and B is left untouched.
            items.filterNot { item ->
                viewModel.enabledItems.value.orEmpty().contains(item)
            }.forEach {
                // collect suspends until each toggle's flow completes, so toggles within one pass
                // run one after another.
                viewModel.notificationsRepository.toggleNotificationGroup(
                    it.notificationName,
                    it.notificationId.orZero(),
                    viewModel.schoolIdSource.value.orZero(),
                    true
                ).collect { }
            }
        }
        viewModel.viewModelScope.launch {
            viewModel.enabledItems.value?.filterNot { item -> items.contains(item) }?.forEach {
                viewModel.notificationsRepository.toggleNotificationGroup(
                    it.notificationName,
                    it.notificationId.orZero(),
                    viewModel.schoolIdSource.value.orZero(),
                    false
                ).collect { }
            }
        }
    }
}
