/*
 * Pairs the events API with the EventListItem that EventsDataSource uses for paging figures.
 */
package app.events.repository

import app.events.data.EventListItem
import app.events.source.api.EventsApi

class EventsGateway(val api: EventsApi, val mapper: EventListItem)
