package app.chat.provider

import app.net.helper.ApplicationHelper
import app.chat.dao.ChatDao
import app.chat.factory.ChatResponseMapper
import app.chat.repo.api.ChatApi
import app.classes.data.ClassesRepository
import app.rooms.repository.RoomsRepository
import app.socket.ChatSocketFactory
import app.socket.SocketRef
import app.chat.factory.response.ChatsResponse
import app.di.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Holds the chat API, the DAO, the mapper, the session manager and the socket factory. The socket
 * starts unset and the user and class ids are read once, at construction.
 */
class ChatRepository(
    val api: ChatApi,
    val database: ChatDao,
    val mapper: ChatResponseMapper,
    classesRepository: ClassesRepository,
    roomsInfoRepository: RoomsRepository,
    val networkMonitor: ApplicationHelper,
    val webSocketFactory: ChatSocketFactory,
) {
    private var socket: SocketRef? = null
    /**
     * Read from the current flow value at construction, so a later change of user or class is not
     * picked up by this instance.
     */
    private val userId      = roomsInfoRepository.user.value.userId
    val classId     = classesRepository.selectedClassFlow.value.classId

    /**
     * Starts null until a token is emitted; tokenState refers to the same flow, not a read-only
     * copy.
     */
    private val tokenFlow = MutableStateFlow<String?>(null)
    val tokenState = tokenFlow

    /** The signed-in user's id: their own entry is left out of each thread's participants. */
    val roomId get() = userId

    /** The class's thread-list socket, opened by connectSocket. */
    lateinit var socketProvider: SocketRef

    /** One page of the class's threads from the API, starting at the given page token. */
    fun getChats(isRefresh: Boolean, token: String?, takeCount: Int): Flow<Resource<ChatsResponse>> = flow {
        FetchMessagesListContinuation(this, this@ChatRepository, isRefresh, token, takeCount)()
    }
}
