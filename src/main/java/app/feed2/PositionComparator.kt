/*
 * Orders SectionModel items by ascending position; any other element type fails the cast.
 */
package app.feed2

import app.organization.model.SectionModel
import java.util.Comparator

class PositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val pos1 = (o1 as SectionModel).position
        val pos2 = (o2 as SectionModel).position
        return compareValues(pos1, pos2)
    }
}
