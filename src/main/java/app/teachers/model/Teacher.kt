/*
 * One teacher as non-null strings, counts and timestamps included; @JvmField exposes firstName and
 * avatarUrl as plain Java fields.
 */
package app.teachers.model

data class Teacher(
    val id: String,
    @JvmField val firstName: String,
    val lastName: String,
    val email: String,
    @JvmField val avatarUrl: String,
    val entityType: String,
    val classCount: String,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String
)
