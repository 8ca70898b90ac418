package app.onboarding.feature

import androidx.annotation.DrawableRes
import com.branelor.granbyma.R

/**
 * The menu icon of a section, by the icon key the server gives it ("home", "feed" and "forms_v2"
 * are the keys of the sections the app adds itself). An unknown key gets the generic icon.
 */
enum class FeatureIcon(val key: String, @DrawableRes val iconRes: Int) {
    HOME("home", R.drawable.ic_feature_home),
    FEED("feed", R.drawable.ic_feature_feed),
    LIVE_FEED("live_feed", R.drawable.ic_feature_live_feed),
    NEWS("news", R.drawable.ic_feature_news),
    EVENTS("events", R.drawable.ic_feature_events),
    ATHLETICS("athletics", R.drawable.ic_feature_athletics),
    STAFF("staff", R.drawable.ic_feature_staff),
    DINING("dining", R.drawable.ic_feature_dining),
    NOTIFICATIONS("notifications", R.drawable.ic_feature_notifications),
    DOCUMENTS("documents", R.drawable.ic_feature_documents),
    PAGES("pages", R.drawable.ic_feature_pages),
    FORMS("forms", R.drawable.ic_feature_forms),
    /**
     * forms_v2 shares the icon of forms.
     */
    FORMS_V2("forms_v2", R.drawable.ic_feature_forms),
    SETTINGS("settings", R.drawable.ic_feature_settings),
    DEFAULT("", R.drawable.ic_feature_default);

    companion object {
        /**
         * Matches the exact, case-sensitive key and takes the first hit. Keys must stay unique, or
         * later entries are never found.
         */
        fun getIcon(key: String) = values().firstOrNull { it.key == key } ?: DEFAULT
    }
}
