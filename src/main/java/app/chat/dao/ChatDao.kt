/*
 * Room access to the chats table, filtered by class, with a newest-first paged read for the thread
 * list.
 */
package app.chat.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import app.chat.repo.db.entity.ChatEntity

@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChats(chats: List<ChatEntity>): List<Long>

    @Query("DELETE FROM chats WHERE classId = :classId")
    fun deleteChats(classId: String)

    /**
     * Room invalidates the sources this factory creates when chats changes, so inserts, deletes
     * and upserts show up in the paged list.
     */
    @Query("SELECT * FROM chats WHERE classId = :classId ORDER BY sendAt DESC")
    fun pagedChats(classId: String): DataSource.Factory<Int, ChatEntity>

    @Upsert
    suspend fun upsertChat(chat: ChatEntity)
}
