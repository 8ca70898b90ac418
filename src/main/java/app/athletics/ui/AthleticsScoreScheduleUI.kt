/*
 * Holds one game row for display, with each field exposed to Java as a plain field. Two properties
 * sit outside the constructor: notes is copied from title once, at construction, and isSelected is
 * mutable. Because they are body properties, equals, hashCode and copy ignore both of them.
 */
package app.athletics.ui

data class AthleticsScoreScheduleUI(
    @JvmField
    val id: Long? = 0L,
    @JvmField
    val awayScore: String? = null,
    @JvmField
    val awayTeam: String? = null,
    @JvmField
    val homeScore: String? = null,
    @JvmField
    val homeTeam: String? = null,
    @JvmField
    val title: String? = null,
    @JvmField
    val address: String? = null,
    @JvmField
    val formattedDate: String? = null,
    @JvmField
    val day: String? = null,
    @JvmField
    val month: String? = null,
    @JvmField
    val year: String? = null,
    @JvmField
    val time: String? = null,
    @JvmField
    val latitude: String? = null,
    @JvmField
    val longitude: String? = null,
    @JvmField
    val isVersus: Boolean = false,
    @JvmField
    val multiLine: Boolean = false,
    @JvmField
    val scoreLines: List<AthleticsScoreLineUI> = arrayListOf(),
) {
    /**
     * A copy always starts unselected, and two rows that differ only here are equal.
     */
    @JvmField
    var isSelected: Boolean = false

    /** The card's notes line: the title of a game that is not a versus game. */
    @JvmField
    val notes: String? = title
}
