package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.entity.NotificationGroupEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for notification groups keyed by server-supplied ids.
 */
@Dao
interface NotificationGroupDao {

    /**
     * REPLACE overwrites groups with the same id, so re-syncing a list is idempotent.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroups(groups: List<NotificationGroupEntity>)

    @Query("DELETE FROM notification_groups WHERE id = :id")
    suspend fun deleteGroup(id: Long)

    @Query("SELECT * from notification_groups")
    suspend fun getGroups(): List<NotificationGroupEntity>

    @Query("SELECT * from notification_groups")
    fun observeGroups(): Flow<List<NotificationGroupEntity>>

    @Query("DELETE FROM notification_groups")
    suspend fun deleteAllGroups()

    /**
     * Removes every group of one organization, leaving other organizations' groups intact.
     */
    @Query("DELETE FROM notification_groups WHERE orgId = :orgId")
    suspend fun deleteGroupsByOrg(orgId: Long)

    /**
     * Returns null when no group has this id.
     */
    @Query("SELECT * from notification_groups where id = :id")
    suspend fun getGroupById(id: Long): NotificationGroupEntity?
}
