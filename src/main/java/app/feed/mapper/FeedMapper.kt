/*
 * Turns a possibly null home-section API response into a FeedBundle holding events, combined feed
 * entries, dining menu items and meta. Each list is built on its own by walking the matching list
 * under the response's home, in response order. A null response, home or list gives an empty list.
 * Events get display strings derived from their formatted start and end: short dates and a 12-hour
 * time range. Menu items take month, weekday and day of month from their name when it parses as a
 * date. The mapper keeps no state between calls.
 */
package app.feed.mapper

import app.api.model.HomeSectionResponse
import app.calendar.ui.formatDateTime12h
import app.calendar.ui.formatShortDate
import app.calendar.ui.parseDateToCalendar
import app.calendar.ui.toBooleanOrFalse
import app.calendar.ui.toLongOrZero
import app.dining.model.DiningMenuItem
import app.events.data.Event
import app.feed.model.CombinedFeed
import app.feed.model.FeedBundle
import app.feed.model.Meta
import java.util.Calendar
import java.util.Locale

/**
 * Mapper to convert API response to domain models
 */
class FeedMapper {

    /**
     * Maps API response to FeedBundle
     */
    fun map(response: HomeSectionResponse?): FeedBundle {
        // Filled in the order the response lists events; stays empty when the response, its home
        // or its events list is null.
        val events = mutableListOf<Event>()

        response?.home?.events?.forEach { eventResponse ->
            // Determine if dates are in same month to show only day for end date
            val startMonth = eventResponse.formatted_start.formatShortDate().filter { it.isLetter() }
            // Only the letters of each short date are kept, so the comparison looks at the month
            // part; for example, "Mar 5" and "Mar 12" both reduce to "Mar".
            val endMonth = eventResponse.formatted_end.formatShortDate().filter { it.isLetter() }
            // The end date is cut to its digits only when the letter parts match and the full
            // short dates differ. For example, "Mar 5" to "Mar 12" gives "12", while "Mar 5" to
            // "Mar 5" keeps "Mar 5". If neither short date holds letters, both sides are empty and
            // count as the same month.
            val endDate = if (startMonth == endMonth &&
                eventResponse.formatted_start.formatShortDate() != eventResponse.formatted_end.formatShortDate()) {
                // Same month - show only day
                eventResponse.formatted_end.formatShortDate().filter { it.isDigit() }
            } else {
                // Different months or same date - show full date
                eventResponse.formatted_end.formatShortDate()
            }

            // The raw formatted strings are kept alongside the derived ones. startDate is always
            // the full short start date. parsedTime joins the 12-hour start and end with " - "
            // whatever the all-day flag says.
            events.add(
                Event(
                    id = eventResponse.id.toLongOrZero(),
                    title = eventResponse.title.orEmpty(),
                    venue = eventResponse.venue.orEmpty(),
                    description = eventResponse.description.orEmpty(),
                    allDay = eventResponse.all_day.toBooleanOrFalse(),
                    formattedEnd = eventResponse.formatted_end.orEmpty(),
                    formattedStart = eventResponse.formatted_start.orEmpty(),
                    latitude = eventResponse.latitude.orEmpty(),
                    longitude = eventResponse.longitude.orEmpty(),
                    startDate = eventResponse.formatted_start.formatShortDate(),
                    endDate = endDate,
                    parsedTime = "${eventResponse.formatted_start.formatDateTime12h()} - ${eventResponse.formatted_end.formatDateTime12h()}",
                    customSectionId = eventResponse.custom_section_id.toLongOrZero()
                )
            )
        }


        // Map combined feed
        val combinedFeeds = mutableListOf<CombinedFeed>()
        // Each entry is copied field for field, with null text fields becoming empty strings.
        response?.home?.combinedFeed?.forEach { feedResponse ->
            combinedFeeds.add(CombinedFeed(
                id = feedResponse.id.toLongOrZero(),
                title = feedResponse.title.orEmpty(),
                content = feedResponse.content.orEmpty(),
                content_text = feedResponse.content_text.orEmpty(),
                status = feedResponse.status.orEmpty(),
                timeAgo = feedResponse.time_ago.orEmpty(),
                author = feedResponse.author.orEmpty(),
                author_avatar = feedResponse.author_avatar.orEmpty(),
                coverImage = feedResponse.cover_image.orEmpty(),
                link = feedResponse.link.orEmpty(),
                source = feedResponse.source.orEmpty(),
                live_feed_images = feedResponse.live_feed_images.orEmpty(),
                gallery_images = feedResponse.gallery_images.orEmpty(),
                imageLarge = feedResponse.image_large.orEmpty()
            ))
        }

        // Map menus
        val menus = mutableListOf<DiningMenuItem>()
        // Response values for month, dayOfWeek and dayOfMonth are copied first and serve as the
        // fallback when the name does not parse.
        response?.home?.menus?.forEach { menuResponse ->
            val menuItem = DiningMenuItem(
                id = menuResponse.id.toLongOrZero(),
                name = menuResponse.name.orEmpty(),
                breakfast = menuResponse.breakfast.orEmpty(),
                lunch = menuResponse.lunch.orEmpty(),
                dinner = menuResponse.dinner.orEmpty(),
                date = menuResponse.date.orEmpty(),
                month = menuResponse.month.orEmpty(),
                dayOfWeek = menuResponse.dayOfWeek.orEmpty(),
                dayOfMonth = menuResponse.dayOfMonth.orEmpty()
            )

            // Parse the menu name as a date to fill month, dayOfWeek, dayOfMonth
            val calendar = parseDateToCalendar(menuItem.name)
            // A null calendar means the name was not read as a date, so the three fields keep the
            // values from the response.
            if (calendar != null) {
                // Abbreviations follow the device's default locale, so the same date can show
                // different text on different devices. A null display name becomes an empty
                // string.
                menuItem.month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) ?: ""
                menuItem.dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) ?: ""
                // The day number has no zero padding; day 5 becomes "5".
                menuItem.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()
            }

            // The item is added only after any date-based overrides, so the list holds the final
            // values.
            menus.add(menuItem)
        }

        // Map meta
        val meta = Meta(
            schoolName = response?.meta?.schoolName.orEmpty(),
            logoUrl = response?.meta?.logoUrl.orEmpty()
        )

        // Meta falls back to empty strings when the response or its meta is null, so the bundle is
        // built even from a null response.
        return FeedBundle(
            events = events,
            combined = combinedFeeds,
            menus = menus,
            meta = meta
        )
    }
}
