/*
 * Holds an optional day name and date label, both defaulting to null.
 */
package app.dining.model

class DiningDay(val dayName: String? = null, val dateLabel: String? = null)
