package app.stream.data.dto

import d.a.i.paging.PageOffsetCalculator

/**
 * Adds nothing beyond PageOffsetCalculator, whose offset logic it inherits unchanged.
 */
class StreamResponse : PageOffsetCalculator() {

}
