/*
 * Non-null author fields, filled by StreamResponse with empty strings when absent.
 */
package app.stream.data.dto

data class PostedBy(
    val firstName: String,
    val lastName: String,
    val staffId: String
)
