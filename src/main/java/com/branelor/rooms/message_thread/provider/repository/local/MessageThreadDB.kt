/*
 * Declares the Room database for message threads. It exposes the message DAO under two names and
 * holds the schema migration from version 2 to 3.
 */
package com.branelor.rooms.message_thread.provider.repository.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.chat.db.dao.ChatRepository

abstract class MessageThreadDB : RoomDatabase() {
    abstract fun getMessageDao(): ChatRepository?

    /** The DAO under the name the DAO provider uses. */
    fun messageDao(): ChatRepository? = getMessageDao()

    companion object {
        // Adds three TEXT columns to MessageEntity without defaults, so rows carried over from
        // version 2 hold null in each.
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE MessageEntity ADD COLUMN association_id TEXT")
                database.execSQL("ALTER TABLE MessageEntity ADD COLUMN title TEXT")
                database.execSQL("ALTER TABLE MessageEntity ADD COLUMN type TEXT")
            }
        }
    }
}
