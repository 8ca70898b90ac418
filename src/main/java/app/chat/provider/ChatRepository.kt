package app.chat.provider

import app.auth.session.SessionManager
import app.chat.dao.ChatDao
import app.chat.factory.ChatResponseMapper
import app.chat.repo.api.ChatApi
import app.classes.data.ClassesRepository
import app.rooms.repository.RoomsRepository
import app.socket.ChatSocketFactory
import app.socket.SocketRef
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the chat API, the DAO, the mapper, the session manager and the socket factory. The socket
 * starts unset and the user and class ids are read once, at construction.
 */
class ChatRepository(
    private val api: ChatApi,
    private val database: ChatDao,
    private val mapper: ChatResponseMapper,
    classesRepository: ClassesRepository,
    roomsInfoRepository: RoomsRepository,
    private val networkMonitor: SessionManager,
    private val webSocketFactory: ChatSocketFactory,
) {
    private var socket: SocketRef? = null
    /**
     * Read from the current flow value at construction, so a later change of user or class is not
     * picked up by this instance.
     */
    private val userId      = roomsInfoRepository.user.value.userId
    private val classId     = classesRepository.selectedClassFlow.value.classId

    /**
     * Starts null until a token is emitted; tokenState refers to the same flow, not a read-only
     * copy.
     */
    private val tokenFlow = MutableStateFlow<String?>(null)
    private val tokenState = tokenFlow
}
