/*
 * Room row for the associations table, keyed by id, where every column defaults to an empty
 * string.
 */
package app.chat.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "associations")
data class AssociationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = "",
    @ColumnInfo(name = "title")
    val title: String = "",
    @ColumnInfo(name = "type")
    val type: String = ""
)
