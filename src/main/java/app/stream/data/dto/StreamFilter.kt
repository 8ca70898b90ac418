/*
 * Declares three filter choices for the stream: Announcements, Assignment and All.
 */
package app.stream.data.dto

enum class StreamFilter {
    Announcements,
    Assignment,
    All
}
