/*
 * Callback that makes the chosen item's id the default school through the organization repository.
 */
package app.settings.viewmodel

import app.model.NamedItem
import com.branelor.media.settings.ui.SettingsFragment

class SchoolSelectedHandler(private val fragment: SettingsFragment) : (NamedItem) -> Unit {
    override fun invoke(selectedSchool: NamedItem) {
        fragment.settingsViewModel.organizationRepository.setDefaultSchool(selectedSchool.id)
    }
}
