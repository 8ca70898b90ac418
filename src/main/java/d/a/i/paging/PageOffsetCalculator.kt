package d.a.i.paging

import android.net.Uri

/**
 * Derives page number and item offset from the "last" link of a paginated response.
 */
open class PageOffsetCalculator {
    /**
     * extracts the page Offset from a paginated response
     */
    fun computePageOffset(response: PaginatedResponse?, totalItems: Int, pageLimit: Int): PageOffset {

        // A missing response, links, "last" link or page_no all default to page 1; a non-numeric
        // page_no throws.
        val page = response?.links?.last?.let { Uri.parse(it).getQueryParameter("page_no")?.toInt() }
            ?: 1

        // Example: page 3, limit 10, 4 items gives offset 3*10-6 = 24; a full page gives 3*10 = 30.
        return if (totalItems < pageLimit) {
            PageOffset(
                page,
                if (page > 1)
                    page * pageLimit - (pageLimit - totalItems)
                else
                    totalItems
            )
        } else
            PageOffset(
                page,
                page * pageLimit
            )
    }
}
