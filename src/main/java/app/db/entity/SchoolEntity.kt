/*
 * Room row for one school, with its token and the flags OrganizationDao toggles.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied, not generated, so insertSchool's REPLACE overwrites any row with that id and
 * returns that same id.
 */
@Entity(tableName = "schools")
data class SchoolEntity(
        @JvmField @PrimaryKey val id: Long = 0,
        @JvmField val name: String = "",
        @JvmField @ColumnInfo(name = "organization_alias") val orgAlias: String = "",
        @JvmField val token: String = "",
        @JvmField @ColumnInfo(name = "is_checked") val checked: Boolean = false,
        @JvmField @ColumnInfo(name = "is_home_feed_enabled") val isHomeFeedEnabled: Boolean = false,
        @JvmField @ColumnInfo(name = "is_combined_feed_enabled") val isCombinedFeedEnabled: Boolean = false
)
