/*
 * Turns stored school rows with their sections and filters into display models for the feed.
 * mapFeedItems handles each row once: it builds SectionModel lists through toFeedType, sorts
 * filters and sections by position with this package's comparators, and may add one combined feed
 * section. The combined feed flag decides whether that section is built and added. The home feed
 * flag decides its position and whether the LIVE_FEED and NEWS sections are dropped. toTypeCode
 * maps a SectionType back to an integer code.
 */
package app.feed2

import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.db.entity.SchoolEntitySections
import app.organization.model.FilterModel
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.model.SectionType
import com.google.gson.Gson
import okhttp3.internal.toImmutableList
import java.util.Locale

class FeedMapper {

    /**
     * Produces one SchoolsModel per response entry, in response order. A null response gives an
     * empty list. A null entry still yields a school with id 0, empty strings, false flags and no
     * sections.
     */
    fun mapFeedItems(response: List<SchoolEntitySections?>?): List<SchoolsModel> {
        val schools: MutableList<SchoolsModel> = mutableListOf()

        response?.forEach { item ->

            val sections = item?.sections?.map { section ->
                val featuresString: List<*> = Gson()
                    .fromJson(
                        section.sectionEntity.features,
                        List::class.java
                    )
                // features is a JSON array that Gson parses into List<*>, which is then cast to
                // List<String> without checking each element. Filters are sorted by position
                // before the section is built. A null section list becomes an empty mutable list,
                // so the combined feed step can still add to it.
                SectionModel(
                    section.sectionEntity.id,
                    section.sectionEntity.name,
                    section.sectionEntity.iconName,
                    section.filters.map { filterEntity ->
                        FilterModel(
                            filterEntity.id,
                            filterEntity.name,
                            filterEntity.position
                        )
                    }.sortedWith(DisplayOrderComparator()),
                    featuresString as List<String>,
                    section.sectionEntity.links,
                    toFeedType(section.sectionEntity.type),
                    section.sectionEntity.position
                )
            }?.toMutableList() ?: mutableListOf()

            // A missing school entity or a null flag counts as false.
            val combinedFeed = item?.schoolEntity?.isCombinedFeedEnabled.orFalse()
            val homeFeed = item?.schoolEntity?.isHomeFeedEnabled.orFalse()

            /**
             * Combined feed : If combined feed flag is true, the first Live feed or News section
             * gives a single combined section, which is added to the sections.
             * If the home feed flag is true as well, the Live feed and News sections are removed.
             */
            val combinedFeedSection: SectionModel = (if (combinedFeed) {
                // The search runs in response order, before any sorting, so the first LIVE_FEED or
                // NEWS section listed wins. Its id and filters are reused, and the name becomes
                // "Feed". With home feed off the new section gets position 0, which the final sort
                // places ahead of higher positions.
                sections.find { section -> (section.type == SectionType.LIVE_FEED || section.type == SectionType.NEWS) }
                    ?.let { news ->
                        SectionModel(
                            id = news.id,
                            name = "feed".capitalize(Locale.getDefault()),
                            icon = "feed",
                            sectionFilters = news.sectionFilters,
                            type = SectionType.COMBINED_FEED,
                            position = if (homeFeed) news.position else 0
                        )
                    }
            } else null) ?: SectionModel()
            // If combined feed is on but no LIVE_FEED or NEWS section exists, the default
            // SectionModel() is added to the sections and stored as the combined section.
            combinedFeedSection.also {
                if (combinedFeed) {
                    sections.add(it)
                }
                // The removal runs after the add, and the combined section has type COMBINED_FEED,
                // so it survives. Example: NEWS(2) and EVENTS(3) with both flags on end as the
                // combined section at 2 and EVENTS at 3.
                if (homeFeed && combinedFeed) {
                    sections.removeAll { section -> (section.type == SectionType.LIVE_FEED || section.type == SectionType.NEWS) }
                }
            }

            // The sections are copied and sorted by position with RankComparator.
            // combinedFeedSection is also stored on its own, even when combined feed is off.
            schools.add(
                SchoolsModel(
                    id = item?.schoolEntity?.id.orZero(),
                    name = item?.schoolEntity?.name ?: "",
                    token = item?.schoolEntity?.token ?: "",
                    organizationAlias = item?.schoolEntity?.orgAlias ?: "",
                    isHomeScreenEnabled = homeFeed,
                    isCombinedFeedEnabled = combinedFeed,
                    combinedFeedSection = combinedFeedSection,
                    sections = sections.toImmutableList().sortedWith(RankComparator()),
                    isChecked = item?.schoolEntity?.checked.orFalse()

                )
            )
        }

        return schools
    }

    /**
     * Codes 0 to 14 each map to one type. Code 8 and any unknown code both give SETTINGS, so the
     * result cannot tell them apart.
     */
    fun toFeedType(type: Int): SectionType {
        return when (type) {
            0 -> SectionType.LIVE_FEED
            1 -> SectionType.NEWS
            2 -> SectionType.EVENTS
            3 -> SectionType.ATHLETICS
            4 -> SectionType.STAFF
            5 -> SectionType.DINING
            6 -> SectionType.NOTIFICATIONS
            7 -> SectionType.DOCUMENTS
            8 -> SectionType.SETTINGS
            9 -> SectionType.PAGES
            10 -> SectionType.FORMS
            11 -> SectionType.SOCIAL_MEDIA
            12 -> SectionType.COMBINED_FEED
            13 -> SectionType.HOME
            14 -> SectionType.FORMSV2
            else -> SectionType.SETTINGS
        }
    }

    // Codes by the declaration order of SectionType
    fun toTypeCode(type: SectionType?): Int {
        // The mapping works on the enum ordinal, so reordering SectionType changes every result. A
        // null type has no ordinal and, like any ordinal above 14, gives -1, which toFeedType
        // would turn into SETTINGS.
        return when (type?.ordinal) {
            0 -> 13
            1 -> 0
            2 -> 1
            3 -> 12
            4 -> 2
            5 -> 3
            6 -> 4
            7 -> 5
            8 -> 6
            9 -> 7
            10 -> 8
            11 -> 9
            12 -> 10
            13 -> 14
            14 -> 11
            else -> -1
        }
    }


}
