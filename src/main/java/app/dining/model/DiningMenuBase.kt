/*
 * Extends PageOffsetCalculator without adding or overriding anything.
 */
package app.dining.model

import d.a.i.paging.PageOffsetCalculator

class DiningMenuBase : PageOffsetCalculator()
