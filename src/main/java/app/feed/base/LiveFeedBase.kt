/*
 * Extends PageOffsetCalculator unchanged; the repository calls computePageOffset through this
 * type.
 */
package app.feed.base

import d.a.i.paging.PageOffsetCalculator

class LiveFeedBase : PageOffsetCalculator() {

}
