package app.rooms.di

import app.chat.model.ParticipantList
import kotlinx.coroutines.flow.collect
import app.auth.AuthRepository
import app.calendar.ui.orFalse
import app.chat.db.dao.ChatRepository
import app.chat.db.entity.ParticipantChatThreadEntity
import app.chat.di.ThreadMessageMapper
import app.chat.dto.ChatThreadMessagesDTO
import app.chat.dto.FindChatThreadRequestBodyDTO
import app.chat.dto.MessageDTO
import app.chat.model.ChatThread
import app.chat.model.ChatThreadMessagesList
import app.chat.model.Message
import app.chat.model.Participant
import chat.remote.ChatApi
import app.di.Resource
import app.rooms.model.RoomsUser
import app.rooms.repository.RoomsRepository
import app.socket.ChatSocketFactory
import app.socket.SocketRef
import app.socket.chat.model.AssociationData
import app.socket.chat.model.MessageCommand
import app.socket.chat.model.MessageData
import app.socket.chat.model.Subscribe
import app.socket.chat.model.SubscriptionCommand
import app.util.safeApiCall
import com.branelor.rooms.message_thread.provider.SocketNotFoundException
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Ties together the REST client (api), local storage (dao) and one socket per chat thread: fetched
 * or pushed messages are written to dao, and UI-facing reads come back out of dao, apart from
 * messageFlow.
 */
class MessagesThreadRepository(
    val api: ChatApi,
    val mapper: ThreadMessageMapper,
    private val dao: ChatRepository,
    private val webSocketFactory: ChatSocketFactory,
    private val authRepository: AuthRepository,
    roomsInfoRepository : RoomsRepository
) {
    /**
     * Read once at construction; if the user value is null or not a RoomsUser, the cast throws and
     * the repository cannot be built.
     */
    val roomsInfo : RoomsUser = roomsInfoRepository.user.value as RoomsUser
    /**
     * A SupervisorJob lets one listener coroutine fail without cancelling the other coroutines
     * launched on scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Keyed by chatThreadId, with one SocketRef per thread. listenToChatThreadChannel fills it,
     * sendMessage and handleMessageEvent read it, and stopSocket removes entries.
     */
    private val activeSockets = HashMap<String, SocketRef>()
    /**
     * Starts at null and is set only when the current user's own message comes back over the
     * socket and is already stored.
     */
    private val messageState = MutableStateFlow<Message?>(null)
    val messageFlow: StateFlow<Message?> = messageState

    /**
     * Emits a single Success or Error and no Loading first, unlike getChatThreadMessages.
     */
    fun findMessageThread(
        classId: String,
        clientId: String,
        participantsIds: List<String>
    ): Flow<Resource<ChatThread>> = flow {
        val response = api.findChatThread(FindChatThreadRequestBodyDTO(classId, clientId, participantsIds))
        if (response.isSuccessful){
            val chatThread = mapper.toMessage(response.body())
            emit(Resource.Success(data = chatThread))
        }else {
            val json = response.errorBody()?.string()
            val messe = response.raw().message
            val code = response.raw().code
            // The error body is parsed twice as JSON, and its "message" string and "code" int
            // become the Resource.Error message and errorCode.
            val messageError = Gson().fromJson(json, JsonObject::class.java).get("message").asString
            val codeError = Gson().fromJson(json, JsonObject::class.java).get("code").asInt
            emit(Resource.Error(data = null, message = messageError, errorCode = codeError))
        }

    }

    /**
     * Emits Loading, then Success only when safeApiCall succeeds. Any other result emits nothing
     * more, so collectors never see an error from this flow.
     */
    fun getChatThreadMessages(chatThreadId: String, clientId: String?): Flow<Resource<ChatThreadMessagesList>> = flow {
        emit(Resource.Loading(data = null))
        val result = safeApiCall {
            api.getChatThreadMessages(chatThreadId, clientId)
        }

        when(result) {
            is Resource.Success -> {
                val messageDto: ChatThreadMessagesDTO? = result.data
                // A null DTO or null fields give empty lists, and missing page tokens or meta
                // values fall back to "". For example, a body without meta gives totalItems = "".
                val messages = (messageDto?.messages ?: emptyList()).map { mapper.toThread(it) }
                val nextPageToken = messageDto?.nextPageToken ?: ""
                val previousPageToken = messageDto?.previousPageToken ?: ""
                val totalItems = messageDto?.meta?.totalItems ?: ""
                val totalPages = messageDto?.meta?.totalPages ?: ""
                val participants = (messageDto?.participants ?: emptyList()).map { mapper.toParticipant(it) }
                val chatThreadMessagesList = ChatThreadMessagesList(messages, nextPageToken, previousPageToken, totalItems, totalPages, participants)
                // Participants are mapped a second time and stored under chatThreadId before
                // Success is emitted, so a collector receiving Success can already read them from
                // dao.
                val participantsToInsert = ArrayList<Participant>()
                participantsToInsert.addAll((result.data?.participants ?: emptyList()).map { mapper.toParticipant(it) })
                insertParticipants(participantsToInsert, chatThreadId)
                emit(Resource.Success(data = chatThreadMessagesList))
            }
            else -> {}
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the stored message joined with its participant and maps it back to the domain Message.
     */
    suspend fun getMessageById(messageId: String): Message {
        val message = dao.getMessageAndParticipant(messageId)
        return mapper.fromResponse(message)
    }

    /**
     * Stores the author and the author-thread link before the message row, then returns whatever
     * dao.insertMessage returns.
     */
    suspend fun insertMessage(message: Message): Long {
        dao.insertParticipant(mapper.toParticipantModel(message.createdBy))
        dao.insertParticipantChatThread(
            ParticipantChatThreadEntity(
                message.chatThreadId, message.createdBy.id
            )
        )
        return dao.insertMessage(mapper.toResponse(message))
    }

    /**
     * Stores all messages in one batch, then, one message at a time, the thread link and the
     * author of each.
     */
    suspend fun insertMessages(messages: List<Message>) {
        val messageResponses = messages.map { mapper.toResponse(it) }

        dao.insertMessages(messageResponses)
        for (message in messages) {
            dao.insertParticipantChatThread(
                ParticipantChatThreadEntity(
                    message.chatThreadId, message.createdBy.id
                )
            )
            dao.insertParticipant(mapper.toParticipantModel(message.createdBy))
        }
    }

    /**
     * Participant rows are always written, but thread links only for a non-empty chatThreadId;
     * insertParticipants(list, "") stores just the participants.
     */
    suspend fun insertParticipants(participants: List<Participant>, chatThreadId: String){
        val mapParticipants = participants.map { mapper.toParticipantModel(it) }
        dao.insertParticipants(mapParticipants)
        if (chatThreadId.isNotEmpty()){
            val mapParticipantChatThread = participants.map { participant -> ParticipantChatThreadEntity(chatThreadId,participant.id) }
            dao.insertParticipantChatThreads(mapParticipantChatThread)
        }
    }

    /**
     * Runs on scope, reusing this thread's socket if one is registered, otherwise opening and
     * registering one, then reads its events until the channel ends or fails.
     */
    fun listenToChatThreadChannel(chatThreadId: String, userId: String) {
        scope.launch(Dispatchers.IO) {
            val activeWebSocket = if (activeSockets.containsKey(chatThreadId)) {
                // A key present with a null value ends this coroutine without listening.
                activeSockets[chatThreadId] ?: return@launch
            } else {
                val identifier = Subscribe(channel = "ChatThreadChannel", threadSubscription = chatThreadId)
                val subscriptionCommand = SubscriptionCommand(identifier = Gson().toJson(identifier))

                val command = Gson().toJson(subscriptionCommand)
                val cleanedCommand = command.replace("\\\\n", "")
                    .replace("\\\\u003d", "=")
                // The socket is registered before any event is read, so sendMessage can find it as
                // soon as this line has run.
                val newWebSocket = webSocketFactory.connect(this, cleanedCommand)
                activeSockets[chatThreadId] = newWebSocket
                newWebSocket
            }
            // A child job of this coroutine owns the stateIn collector, which keeps messages.value
            // in step with the stored messages of the thread. It is cancelled once event reading
            // ends.
            val messagesJob = Job(coroutineContext[Job])
            val messages = dao.observeMessagesAndParticipants(chatThreadId)
                .map { list -> (list ?: emptyList()).map { mapper.fromResponse(it) } }
                .stateIn(this + messagesJob)

            try {
                // A null events channel means nothing is read and the coroutine goes straight to
                // cancelling messagesJob.
                activeWebSocket.events?.consumeEach { event ->
                    event.exception?.let {
                        // events carrying an exception are skipped
                    } ?: run {
                        try {

                            // The payload is nested JSON inside the event; a null payload gives a
                            // null DTO and the event is skipped.
                            val messageDto = Gson().fromJson(event.message?.message, MessageDTO::class.java)
                            if (messageDto != null) {
                                val messageCreatedFromWebSocket = mapper.toThread(messageDto)
                                // For a message by userId whose id is already stored, only
                                // messageState is updated; otherwise it is inserted. Messages from
                                // other users are always inserted, which updates observers of dao,
                                // including messages.
                                if (userId == messageCreatedFromWebSocket.createdBy.id) {
                                    if (messages.value.any { it.id == messageCreatedFromWebSocket.id }) messageState.value = messageCreatedFromWebSocket else insertMessage(messageCreatedFromWebSocket)
                                } else insertMessage(messageCreatedFromWebSocket)

                            }

                        } catch (e: Exception) {
                            // unparsable messages are ignored
                        }

                    }
                }
            } catch (e: Exception) {
                // errors while reading socket events end the listening silently
            }
            messagesJob.cancel()
        }
    }

    /**
     * Needs a socket registered for message.chatThreadId first, by listenToChatThreadChannel
     * reaching its registration step. Otherwise it throws.
     */
    @Throws(SocketNotFoundException::class)
    fun sendMessage(message: Message) {
        val activeWebSocket = activeSockets[message.chatThreadId]
        if (activeWebSocket == null) {
            throw SocketNotFoundException("Error: there's not an active socket with the specified chatThreadId${message.chatThreadId}")
        }

        // The user token travels inside every message payload, not in the socket handshake.
        val token = authRepository.userToken
        val identifier = Subscribe(channel = "ChatThreadChannel", threadSubscription = message.chatThreadId)
        val data = MessageData(
            token = token,
            id = message.id,
            message = message.content,
            attachmentsIds = message.attachments.map { attachment -> attachment.id },
            association = message.association?.let { association ->
                AssociationData(
                    id = association.id,
                    title = association.title,
                    type = association.type.name
                )
            }
        )
        // Both identifier and data are JSON strings nested inside the command's own JSON.
        val messageCommand = MessageCommand(
            identifier = Gson().toJson(identifier),
            data = Gson().toJson(data)
        )

        // When the listener or its webSocket is null, nothing is sent and no error is raised.
        activeWebSocket.listener?.webSocket?.send(Gson().toJson(messageCommand))
    }

    /**
     * Acts only when release() on the stored socket yields true through orFalse. It then
     * unregisters the socket and deletes the thread's stored data on scope.
     */
    fun stopSocket(chatThreadId: String) {
        val websocket = activeSockets[chatThreadId]
        if (websocket?.release().orFalse()) {
            activeSockets.remove(chatThreadId)
            scope.launch {
                dao.deleteChatThread(chatThreadId)
                dao.deleteMessage(chatThreadId)

                coroutineContext[Job]?.children?.forEach { it.cancel() }
            }
        }
    }

   /**
    * Status 1 adds a reference to an existing socket, while statuses 2 and 3 try to stop it. Any
    * other status is ignored.
    */
   fun handleMessageEvent(message: Message) {
        when (message.status) {
            1 -> {
                val activeWebSocket = activeSockets[message.chatThreadId]
                activeWebSocket?.let { it.refCount += 1 }
            }
            2,
            3 -> {
                stopSocket(message.chatThreadId)
            }
        }
    }


    /** The class's attendees, offered as recipients of a new thread. */
    fun getChatParticipants(): Flow<Resource<ParticipantList>> = MessageSaver(this).result

    /** Creates the class's thread with these participants. */
    fun createChatThread(classId: String, participantIds: List<String>): Flow<Resource<ChatThread>> =
        MessageThreadFetcher(this, classId, participantIds).result

    /** Listens to the thread's socket channel as this user. */
    fun openThread(chatThreadId: String, userId: String) = listenToChatThreadChannel(chatThreadId, userId)

    /** Loads the thread's newest page of messages again and stores it. */
    fun refreshThread(chatThreadId: String) {
        // An empty id is ignored, since no thread can be fetched for it.
        if (chatThreadId.isEmpty()) return
        scope.launch {
            // Loading is skipped, and on Success the messages are stored. The participants were
            // already stored inside getChatThreadMessages.
            getChatThreadMessages(chatThreadId, null).collect {
                if (it is Resource.Success) insertMessages(it.data.messages)
            }
        }
    }

    /** The stored messages of a thread with their authors, one page at a time. */
    fun messagesPagingSource(chatThreadId: String) = dao.messagesPagingSource(chatThreadId)

    /**
     * Deletes by the message's own id.
     */
    suspend fun deleteMessage(message: Message) = dao.deleteMessage(message.id)

}
