/*
 * Loads one page of score schedules and maps the response into display rows. fetchPage builds a
 * new ScoresSchedulesLoader from the page number, page size, filter string and query, and returns
 * that loader's result flow. toItems converts the response's schedules one by one. totalCount and
 * totalPages read the paging numbers from the same response. The filter string and query are fixed
 * when the source is constructed, so a new filter needs a new source from the factory.
 */
package app.athletics.paging

import app.athletics.remote.model.AthleticsScoresResponse
import app.athletics.scores.AthleticsRemoteSource
import app.athletics.scores.ScoresSchedulesLoader
import app.athletics.ui.AthleticsScoreLineUI
import app.athletics.ui.AthleticsScoreScheduleUI
import app.athletics.ui.AthleticsUi
import app.di.Resource
import app.pagination.BaseListDataSource
import kotlinx.coroutines.flow.Flow

class AthleticsScorePagingSource(
    private val repository: AthleticsRemoteSource,
    private val mapper: AthleticsUi,
    private val filterIds: String,
    private val query: String?,
) : BaseListDataSource<AthleticsScoreScheduleUI, AthleticsScoresResponse>() {

    override fun fetchPage(
        pageNo: Int,
        pageSize: Int,
    ): Flow<Resource<AthleticsScoresResponse>> {
        // A null query is passed to the loader as an empty string, so the loader never receives
        // null. Each call creates a fresh loader.
        return ScoresSchedulesLoader(repository, pageSize, filterIds, query.orEmpty(), pageNo).result
    }

    override fun toItems(data: AthleticsScoresResponse): List<AthleticsScoreScheduleUI> {
        // Each schedule becomes one row, in the same order. Every nullable text field falls back
        // to an empty string and a null id falls back to 0, so the rows carry no nulls even though
        // the UI type allows them. Score lines are copied field by field.
        return data.scoresSchedules.map {
            AthleticsScoreScheduleUI(
                id = it.id ?: 0,
                awayScore = it.awayScore ?: "",
                awayTeam = it.awayTeam ?: "",
                homeScore = it.homeScore ?: "",
                homeTeam = it.homeTeam ?: "",
                title = it.title ?: "",
                address = it.address ?: "",
                formattedDate = it.formattedDate ?: "",
                day = it.day ?: "",
                month = it.month ?: "",
                year = it.year ?: "",
                time = it.time ?: "",
                latitude = it.latitude ?: "",
                longitude = it.longitude ?: "",
                isVersus = it.isVersus,
                multiLine = it.multiLine,
                scoreLines = it.scoreLines.map { scoreLine ->
                    AthleticsScoreLineUI(
                        id = scoreLine.id,
                        isPrimary = scoreLine.isPrimary,
                        text = scoreLine.text,
                    )
                },
            )
        }
    }

    override fun totalCount(data: AthleticsScoresResponse): Int {
        return data.nextPage
    }

    override fun totalPages(data: AthleticsScoresResponse): Int {
        return data.prevPage
    }
}
