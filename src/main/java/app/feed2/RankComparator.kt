/*
 * Orders SectionModel items by ascending position; FeedMapper uses it for the final section order.
 */
package app.feed2

import app.organization.model.SectionModel
import java.util.Comparator

class RankComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val rank1 = (o1 as SectionModel).position
        val rank2 = (o2 as SectionModel).position
        return compareValues(rank1, rank2)
    }

}
