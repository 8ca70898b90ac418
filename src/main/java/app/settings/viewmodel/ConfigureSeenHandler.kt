/*
 * Sets the configure_settings_seen flag to true in shared preferences; apply() saves it
 * asynchronously without blocking the caller.
 */
package app.settings.viewmodel

import com.branelor.media.settings.ui.SettingsFragment

class ConfigureSeenHandler(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.settingsViewModel.sharedPreferencesManager.preferences.edit()
            .putBoolean("configure_settings_seen", true).apply()
    }
}
