package app.chat.factory.response

import app.chat.factory.model.ChatThreadsModel

/** A page of the class's threads as the list's paging reads it. */
typealias ChatsResponse = ChatThreadsModel
