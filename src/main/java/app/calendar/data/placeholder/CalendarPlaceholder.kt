/*
 * Declares an empty class with no members.
 */
package app.calendar.data.placeholder

class CalendarPlaceholder
