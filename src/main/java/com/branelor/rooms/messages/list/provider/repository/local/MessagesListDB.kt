package com.branelor.rooms.messages.list.provider.repository.local

import app.chat.dao.ChatDao
import p.u.k

/**
 * Room-style database base class whose only exposed access is the chat DAO below.
 */
abstract class MessagesListDB : k() {

    abstract fun messagesDao(): ChatDao

    companion object
}
