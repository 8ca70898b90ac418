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
     * IGNORE skips groups whose id is already stored; callers clear the table first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGroups(groups: List<NotificationGroupEntity>): List<Long>

    @Query("UPDATE NotificationGroupEntity SET isChecked = 1 WHERE id = :id")
    suspend fun deleteGroup(id: Long)

    @Query("SELECT * FROM NotificationGroupEntity")
    suspend fun getGroups(): List<NotificationGroupEntity>

    @Query("SELECT * FROM NotificationGroupEntity")
    fun observeGroups(): Flow<List<NotificationGroupEntity>>

    @Query("DELETE FROM NotificationGroupEntity")
    suspend fun deleteAllGroups()

    /**
     * Unchecks the group with this id (the name is kept from the table's callers).
     */
    @Query("UPDATE NotificationGroupEntity SET isChecked = 0 WHERE id = :orgId")
    suspend fun deleteGroupsByOrg(orgId: Long)

    /**
     * Returns null when no group has this id.
     */
    @Query("SELECT * FROM NotificationGroupEntity WHERE id = :id")
    suspend fun getGroupById(id: Long): NotificationGroupEntity?
}
