/*
 * Holds one game as received, with every text field nullable and defaulting to null.
 * AthleticsScorePagingSource.toItems turns these nulls into empty strings and a null id into 0.
 */
package app.athletics.remote.model

data class AthleticsScoreSchedule(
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
    val scoreLines: List<AthleticsScoreLine> = emptyList(),
)
