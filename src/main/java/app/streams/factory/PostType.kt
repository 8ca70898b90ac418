/*
 * Three post categories, stored in a stream item's postType field.
 */
package app.streams.factory

enum class PostType {
    Announcements, Assignment, All
}
