package app.calendar.ui

// The home feed mapper calls these helpers as extensions on the response's nullable fields.

fun Long?.toLongOrZero(): Long = this.orZero()

/**
 * null becomes false, so a missing flag reads as off.
 */
fun Boolean?.toBooleanOrFalse(): Boolean = this.orFalse()

fun String?.formatShortDate(): String = formatShortDate(this)

fun String?.formatDateTime12h(): String = formatDateTime12h(this)
