/*
 * Room row for the participants table, keyed by id. A message's createdBy is matched against this
 * id when MessageAndParticipant is loaded. Only studentId may be null, and the other columns
 * default to empty strings.
 */
package app.chat.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "participants")
data class ParticipantEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = "",
    @ColumnInfo(name = "firstName")
    val firstName: String = "",
    @ColumnInfo(name = "lastName")
    val lastName: String = "",
    @ColumnInfo(name = "email")
    val email: String = "",
    @ColumnInfo(name = "avatarUrl")
    val avatarUrl: String = "",
    @ColumnInfo(name = "type")
    val type: String = "",
    @ColumnInfo(name = "studentId")
    val studentId: String? = null
)
