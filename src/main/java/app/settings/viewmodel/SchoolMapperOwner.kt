package app.settings.viewmodel

/**
 * Gives SchoolNameMapper the settings view model whose school mapper builds the picked item.
 */
interface SchoolMapperOwner {
    /**
     * Non-null, so the mapper always has a settings view model to read.
     */
    val viewModel: SettingsViewModel
}
