/*
 * Room database base exposing the chat DAO; Room generates the implementation, and the companion
 * object is empty.
 */
package com.branelor.rooms.messages.list.provider.repository.local

import app.chat.dao.ChatDao
import androidx.room.RoomDatabase

abstract class MessagesListDB : RoomDatabase() {

    abstract fun messagesDao(): ChatDao

    companion object
}
