/*
 * Orders FilterModel items by ascending position; any other element type fails the cast.
 */
package app.feed2

import app.organization.model.FilterModel
import java.util.Comparator

class DisplayOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val rank1 = (o1 as FilterModel).position
        val rank2 = (o2 as FilterModel).position
        return compareValues(rank1, rank2)
    }

}
