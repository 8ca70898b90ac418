/*
 * Orders FormV2Element items by ascending position; each argument is cast, so other types fail.
 */
package app.forms.converter

import app.forms.model2.FormV2Element

class PositionComparator<T : Any> : Comparator<T> {
    override fun compare(o: T, p: T): Int {
        return compareValues((o as FormV2Element).position, (p as FormV2Element).position)
    }
}
