package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id is not generated, so inserting an existing school replaces it.
 */
@Entity(tableName = "school")
data class SchoolEntity(
        @PrimaryKey val id: Long = 0,
        val name: String = "",
        val orgAlias: String = "",
        val token: String = "",
        val checked: Boolean = false,
        val isHomeFeedEnabled: Boolean = false,
        val isCombinedFeedEnabled: Boolean = false
)
