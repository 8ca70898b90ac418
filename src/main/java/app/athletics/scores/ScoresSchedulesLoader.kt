/*
 * Loads one page of athletics scores and schedules for a filter id and date through the
 * network-bound resource base class. fetchFromNetwork calls the API with a fixed page number and
 * page size. mapCloudToDomain turns the raw response into domain schedules with non-null text
 * fields, plus page information derived from the response meta. The disk path returns an empty
 * result. Because the constructor values never change, each loader instance serves exactly one
 * page.
 */
package app.athletics.scores

import app.athletics.remote.model.AthleticsScoreLine
import app.athletics.remote.model.AthleticsScoreSchedule
import app.athletics.remote.model.AthleticsScoresResponse
import app.athletics.scores.model.AthleticsResponse
import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class ScoresSchedulesLoader(
    private val source: AthleticsRemoteSource,
    private val pageSize: Int,
    private val filterId: String,
    private val date: String,
    private val pageNo: Int
) : NetworkBoundResource<AthleticsResponse, Any, AthleticsScoresResponse>() {
    /**
     * Returns false, so each page is fetched from the network and no cache is read.
     */
    override fun isNetworkAllowed(): Boolean = false

    /**
     * Passes the constructor's filter, date, page number and page size through unchanged, and
     * hands the raw Response back to the base class.
     */
    override suspend fun fetchFromNetwork(): Response<AthleticsResponse> {
        return source.api.fetchScoresSchedules(
            filter_ids = filterId,
            date = date,
            page = pageNo,
            page_size = pageSize
        )
    }

    override fun mapCloudToDomain(response: AthleticsResponse?): AthleticsScoresResponse {
        with(source.mapper) {
            // Stays empty when the response or its schedule list is null, which gives an empty
            // page. Null strings become empty strings, and a null score-line list becomes an empty
            // list.
            val scores = ArrayList<AthleticsScoreSchedule>()
            // The mapped result is unused; each converted item is collected into scores
            response?.scoresSchedules?.map { schedule ->
                scores.add(
                    AthleticsScoreSchedule(
                        schedule.id.orZero(),
                        schedule.awayScore ?: "",
                        schedule.awayTeam ?: "",
                        schedule.homeScore ?: "",
                        schedule.homeTeam ?: "",
                        schedule.title ?: "",
                        schedule.address ?: "",
                        schedule.formattedDate ?: "",
                        schedule.day ?: "",
                        schedule.month ?: "",
                        schedule.year ?: "",
                        schedule.time ?: "",
                        schedule.latitude ?: "",
                        schedule.longitude ?: "",
                        schedule.isVersus.orFalse(),
                        schedule.multiLine.orFalse(),
                        schedule.scoreLines?.map { line ->
                            AthleticsScoreLine(
                                line.id ?: "",
                                line.isPrimary.orFalse(),
                                line.text ?: ""
                            )
                        } ?: emptyList()
                    )
                )
            }
            // Page and offset come from the response meta, which may be null, together with this
            // page's item count and the requested page size.
            val offset = computePageOffset(response?.meta, scores.size, pageSize)
            val page =  AthleticsScoresResponse(scores,offset.page,offset.offset)
            return page
        }
    }

    /**
     * Ignores diskResult and returns a response built from its constructor defaults.
     */
    override fun mapDiskToDomain(diskResult: Any?): AthleticsScoresResponse {
        return AthleticsScoresResponse()
    }
}
