/*
 * Pairs a page number with an item offset, as PageOffsetCalculator returns them.
 */
package d.a.i.paging

class PageOffset(
    val page: Int,
    val offset: Int
)
