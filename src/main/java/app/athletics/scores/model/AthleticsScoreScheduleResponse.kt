/*
 * Gson model of one schedule entry: teams, scores, title, address, date parts, time, coordinates
 * as strings, versus and multi-line flags, and its score lines.
 */
package app.athletics.scores.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when a key is absent from the JSON. An explicit JSON null still leaves the
 * field null, so readers need null checks, as the loader does.
 */
data class AthleticsScoreScheduleResponse(
    @SerializedName("id")
    val id: Long? = 0L,

    @SerializedName("away_score")
    val awayScore: String? = null,

    @SerializedName("away_team")
    val awayTeam: String? = null,

    @SerializedName("home_score")
    val homeScore: String? = null,

    @SerializedName("home_team")
    val homeTeam: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("formatted_date")
    val formattedDate: String? = null,

    @SerializedName("day")
    val day: String? = null,

    @SerializedName("month")
    val month: String? = null,

    @SerializedName("year")
    val year: String? = null,

    @SerializedName("time")
    val time: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null,

    @SerializedName("versus")
    val isVersus: Boolean? = false,

    @SerializedName("multi_line")
    val multiLine: Boolean? = false,

    @SerializedName("score_lines")
    val scoreLines: ArrayList<AthleticsScoreLineDTO>? = null
)
