/*
 * Resets the saved language by passing a newly constructed Language to the view model.
 */
package app.settings.viewmodel

import app.model.Language
import com.branelor.media.settings.ui.SettingsFragment

class ResetGroupsHandler(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.settingsViewModel.saveLanguage(Language())
    }
}
