/*
 * Lists the kinds of app section, each carrying the raw strings that belong to it; the
 * constructor's vararg is kept as the aliases list, and the companion object is declared without
 * members.
 */
package app.organization.model

enum class SectionType(vararg aliases: String) {
    HOME("home"),
    LIVE_FEED("live_feed", "live_feeds"),
    NEWS("articles", "news", "news_feed"),
    COMBINED_FEED("feed", "combined_feed"),
    EVENTS("events"),
    ATHLETICS("scores_schedules", "athletics", "sports"),
    STAFF("directories", "staff", "directory", "faculty"),
    DINING("menus", "dining"),
    NOTIFICATIONS("notifications"),
    DOCUMENTS("documents"),
    /**
     * SETTINGS also claims the empty string, so a blank alias belongs to this type, which is also
     * SectionModel's default type.
     */
    SETTINGS("settings", ""),
    PAGES(
        "pages",
        "about_us",
        "handbook",
        "district_policies",
        "lunch_information",
        "bus_information",
        "skyward",
        "dining2",
        "athletics2",
        "events2"
    ),
    FORMS(
        "forms",
        "report_a_bully",
        "ask_a_question",
        "volunteer",
        "get_involved",
        "celebrate",
        "admin_questions",
        "student_organization_form",
        "registration_form",
        "ask_a_teacher",
        "weather_form",
        "tech_support"
    ),
    FORMSV2("forms_v2"),
    SOCIAL_MEDIA("social_media"),
    ;

    /**
     * Aliases keep the order they are written in above, so the first one listed is index 0.
     */
    val aliases: List<String> = listOf(*aliases)

    companion object
}
