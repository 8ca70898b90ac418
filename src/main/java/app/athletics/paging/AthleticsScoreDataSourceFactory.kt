/*
 * Builds paging sources for score schedules. Each new source gets the current filter ids, joined
 * into one string, and the current search query. Both properties are mutable, so a change reaches
 * only sources created after it.
 */
package app.athletics.paging

import app.athletics.remote.model.AthleticsScoresResponse
import app.athletics.scores.AthleticsRemoteSource
import app.athletics.ui.AthleticsUi
import app.athletics.ui.AthleticsScoreScheduleUI
import app.pagination.BaseListDataSource
import app.pagination.PagedDataSourceFactory

class AthleticsScoreDataSourceFactory(
    private val repository: AthleticsRemoteSource,
    private val mapper: AthleticsUi,
) : PagedDataSourceFactory<AthleticsScoreScheduleUI, AthleticsScoresResponse, AthleticsScorePagingSource>() {
    /**
     * Read only in createDataSource, so an existing source keeps the ids it was created with.
     */
    var filterIds: ArrayList<Long> = arrayListOf()
    var query: String? = null
    override fun createDataSource(): AthleticsScorePagingSource {
        // Ids 3 and 7 become "[3,7]", with no spaces. An empty list produces no bracketed list at
        // all.
        val ids = if (filterIds.isEmpty()) "" else filterIds.joinToString(prefix = "[", postfix = "]", separator = ",")
        return AthleticsScorePagingSource(repository, mapper, ids, query)
    }
}
