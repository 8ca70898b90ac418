package app.rooms.messagethread.ui.paging

import app.rooms.di.MessagesThreadRepository
import app.messages.thread.ChatThreadMapper

/**
 * Groups the mapper and repository so they are passed as one argument.
 */
class BoundaryCallbackDependencies(
    val mapper: ChatThreadMapper,
    val repository: MessagesThreadRepository
)
