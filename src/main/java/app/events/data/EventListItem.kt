/*
 * Declares EventListItem as a PageOffsetCalculator subclass that adds no members.
 */
package app.events.data

import d.a.i.paging.PageOffsetCalculator

class EventListItem : PageOffsetCalculator()
