/*
 * Orders FilterModel items by ascending position, not by name; other element types fail the cast.
 */
package app.feed2

import app.organization.model.FilterModel
import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val pos1 = (o1 as FilterModel).position
        val pos2 = (o2 as FilterModel).position
        return compareValues(pos1, pos2)
    }
}
