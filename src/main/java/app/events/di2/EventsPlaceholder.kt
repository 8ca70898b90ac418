/*
 * Declares an empty EventsPlaceholder class with no members or behaviour.
 */
package app.events.di2

class EventsPlaceholder
