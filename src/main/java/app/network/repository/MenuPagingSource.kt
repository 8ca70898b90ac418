/*
 * Loads one page of dining menus and turns it into a DiningMenuPage through the
 * NetworkBoundResource hooks. fetchFromNetwork asks MenuApi for the given query, page number and
 * page size. mapCloudToDomain fills in missing fields, rederives date labels from each name, and
 * computes the next page position with the shared mapper. It also attaches the meta disclaimer.
 */
package app.network.repository

import app.calendar.ui.parseDateToCalendar
import app.core.feature.dining.menu.data.api.model.MenusResponse
import app.dining.model.DiningDay
import app.dining.model.DiningMenuItem
import app.dining.model.DiningMenuPage
import d.a.i.paging.PageOffsetCalculator
import app.provider.networkbound.NetworkBoundResource
import java.util.Calendar
import java.util.Locale

class MenuPagingSource(
    private val menuDeps: MenuDependencies,
    private val pageSize: Int,
    private val queryId: Long?,
    private val pageNo: Int
) : NetworkBoundResource<MenusResponse, Any, DiningMenuPage>() {
    override suspend fun fetchFromNetwork() =
        menuDeps.api.fetchMenus(queryId, pageNo, pageSize)

    override fun mapCloudToDomain(networkResult: MenusResponse?): DiningMenuPage {
        //Map the result
        val menuMapper: PageOffsetCalculator = menuDeps.mapper
        // A null response or null menus list gives an empty list, so the offset is then computed
        // with a count of 0.
        val mappedList = networkResult?.menus?.map {
            // Missing values become 0L or empty strings. If the name does not parse to a calendar,
            // the API's own month, dayOfWeek and dayOfMonth are kept.
            var day = DiningMenuItem(
                id = it.id ?: 0L,
                name = it.name ?: "",
                breakfast = it.breakfast ?: "",
                lunch = it.lunch ?: "",
                dinner = it.dinner ?: "",
                date = it.date ?: "",
                month = it.month ?: "",
                dayOfWeek = it.dayOfWeek ?: "",
                dayOfMonth = it.dayOfMonth ?: ""
            )
            // The display fields are derived from the menu name
            parseDateToCalendar(it.name ?: "")?.let { c ->
                day.month =
                    c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                        ?: ""

                day.dayOfWeek =
                    c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                        ?: ""

                // Day of month as a plain number, so a name parsed to the 5th gives "5".
                day.dayOfMonth = c.get(Calendar.DATE).toString()
            }
            day
        } ?: arrayListOf()
        // The mapper derives the next page and offset from the meta block, the mapped count and
        // the requested page size.
        val pageOffset = menuMapper.computePageOffset(
            networkResult?.meta,
            mappedList.size,
            pageSize
        )

        val disclaimer = DiningDay(
            networkResult?.meta?.disclaimer?.fdaStatement,
            networkResult?.meta?.disclaimer?.mobileLinkText
        )
        return DiningMenuPage(mappedList, pageOffset.page, pageOffset.offset, disclaimer)
    }

    override fun mapDiskToDomain(networkResult: Any?): DiningMenuPage {
        return DiningMenuPage()
    }

    override fun isNetworkAllowed(): Boolean {
        return false
    }
}
