/*
 * Callback that hands the chosen Language straight to the settings view model to be saved.
 */
package app.settings.viewmodel

import app.model.Language
import com.branelor.media.settings.ui.SettingsFragment

class GroupSelectedHandler(private val fragment: SettingsFragment) : (Language) -> Unit {
    override fun invoke(it: Language) {
        fragment.settingsViewModel.saveLanguage(it)
    }
}
