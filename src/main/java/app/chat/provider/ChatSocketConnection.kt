package app.chat.provider

import kotlinx.coroutines.coroutineScope

/** The messages-list mapper (ChatEntity pages to Chat rows) under the name the list's view model uses. */
typealias ChatEntityConverter = MessagesMapper

/**
 * Clears the class's stored threads, so the list pages them in fresh from the API.
 */
suspend fun ChatRepository.fetchChatInfo() = LoadFromDataBaseContinuation(this)()

/**
 * Subscribes to the class's thread list over the socket and stores every updated thread that
 * arrives, until the caller's scope ends.
 */
suspend fun ChatRepository.connectSocket() = coroutineScope {
    // The scope is passed in so the listener's work is cancelled with the caller. connectSocket
    // returns only once that work ends.
    ListenToIncomingMessagesContinuation(this, this@connectSocket)()
}
