/*
 * Declares a class that adds nothing to PageOffsetCalculator.
 */
package app.athletics.remote

import d.a.i.paging.PageOffsetCalculator

class AthleticsRemoteApi : PageOffsetCalculator()
