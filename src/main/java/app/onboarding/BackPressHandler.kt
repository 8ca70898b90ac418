package app.onboarding

/**
 * A screen that handles back itself first: onBackPressed returns true when the activity may go
 * back, false when the press was used (e.g. to leave a folder or a web page).
 */
interface BackPressHandler {
    /**
     * Called before the activity's own back handling; true lets that handling go ahead.
     */
    fun onBackPressed(): Boolean
}
