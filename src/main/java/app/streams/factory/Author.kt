/*
 * Immutable author record with an id and first and last name, compared by value.
 */
package app.streams.factory

data class Author(
    val authorId: String,
    val firstName: String,
    val lastName: String
)
