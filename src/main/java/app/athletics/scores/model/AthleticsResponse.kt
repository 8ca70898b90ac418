package app.athletics.scores.model

import d.a.i.paging.PaginatedResponse
import com.google.gson.annotations.SerializedName

// Response model for scores/schedules
data class AthleticsResponse(
    @SerializedName("scores_schedules")
    val scoresSchedules: ArrayList<AthleticsScoreScheduleResponse>? = null,

    @SerializedName("meta")
    val meta: PaginatedResponse? = null
)
