/*
 * Inherits all page and offset computation from PageOffsetCalculator, adding nothing.
 */
package app.news.data.paging

import d.a.i.paging.PageOffsetCalculator

class NewsPageCalculator : PageOffsetCalculator()
