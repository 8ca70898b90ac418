/*
 * Wraps one page of schedules; prevPage and nextPage default to 1.
 */
package app.athletics.remote.model

class AthleticsScoresResponse(
    val scoresSchedules: List<AthleticsScoreSchedule> = emptyList(),
    val prevPage: Int = 1,
    val nextPage: Int = 1,
)
