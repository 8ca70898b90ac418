package app.athletics.ui

/**
 * The id defaults to 0L, and toItems also turns a null id into 0, so 0 can mean either "absent" or
 * "null".
 */
data class AthleticsScoreScheduleUI(
    val id: Long? = 0L,
    val awayScore: String? = null,
    val awayTeam: String? = null,
    val homeScore: String? = null,
    val homeTeam: String? = null,
    val title: String? = null,
    val address: String? = null,
    val formattedDate: String? = null,
    val day: String? = null,
    val month: String? = null,
    val year: String? = null,
    val time: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val isVersus: Boolean = false,
    val multiLine: Boolean = false,
    val scoreLines: List<AthleticsScoreLineUI> = arrayListOf(),
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copied item
     * starts unselected.
     */
    var isSelected: Boolean = false
}
