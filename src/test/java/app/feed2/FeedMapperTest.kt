package app.feed2

import app.organization.model.SectionType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The section type codes the school tables store (OrganizationRepository writes them, FeedMapper reads them). */
class FeedMapperTest {

    @Test
    fun everySectionTypeReadsBackFromItsCode() {
        val mapper = FeedMapper()
        // Every enum value must make the round trip, so a new SectionType without a code fails
        // here.
        SectionType.values().forEach { type ->
            assertEquals(type, mapper.toFeedType(mapper.toTypeCode(type)))
        }
    }

    @Test
    fun noTypeAndUnknownCodes() {
        val mapper = FeedMapper()
        assertEquals(-1, mapper.toTypeCode(null))
        // A null type gives -1, and an unknown code falls back to SETTINGS.
        assertEquals(SectionType.SETTINGS, mapper.toFeedType(99))
    }
}
