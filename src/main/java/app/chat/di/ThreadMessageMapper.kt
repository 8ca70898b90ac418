/*
 * Converts chat data between three shapes: domain models such as Message, ChatThread and
 * Participant, database entities, and network DTOs. toResponse and toParticipantModel turn models
 * into entities for storage, and fromResponse turns a stored message joined with its author back
 * into a Message. toMessage builds a thread from a DTO by calling toThread for its last message
 * and toParticipant for each participant. Most missing or null fields become empty strings or
 * empty lists instead of stopping the mapping. The class holds no state, so one instance can be
 * shared.
 */
package app.chat.di

import app.calendar.ui.orTrue
import app.calendar.ui.orZero
import app.chat.db.entity.AssociationEntity
import app.chat.db.entity.AttachmentEntity
import app.chat.db.entity.MessageAndParticipant
import app.chat.db.entity.MessageEntity
import app.chat.db.entity.ParticipantEntity
import app.chat.dto.ChatThreadDTO
import app.chat.dto.MessageDTO
import app.chat.dto.ParticipantDTO
import app.chat.model.Association
import app.chat.model.AssociationType
import app.chat.model.ChatThread
import app.chat.model.Message
import app.chat.model.Participant
import app.chat.model.ParticipantType
import app.chat.model.ReadReceipt
import com.branelor.rooms.message_thread.provider.domain.models.Attachment

class ThreadMessageMapper {

    /**
     * Flattens a Message into a MessageEntity. The association type is stored by its enum name,
     * and the author is reduced to its id, so the author's names, email and avatar are not kept in
     * this row.
     */
    fun toResponse(response: Message): MessageEntity {
        return MessageEntity(
            response.id,
            response.chatThreadId,
            response.content,
            response.createdAt,
            response.attachments.map { res ->
                AttachmentEntity(
                    res.id,
                    res.altText,
                    res.fileName,
                    res.mimeType,
                    res.url
                )
            },
            response.association?.let { phrase ->
                AssociationEntity(
                    phrase.id,
                    phrase.title,
                    phrase.type.name
                )
            },
            response.status,
            response.createdBy.id
        )
    }

    /**
     * Rebuilds a Message from a stored row. A null input gives a Message with empty ids and
     * content, a STAFF author and no attachments. The author's guardians are always an empty list
     * here, because the stored participant carries none.
     */
    fun fromResponse(response: MessageAndParticipant?): Message {
        // The stored type is matched against exact enum names, and anything else falls back to
        // STAFF. For example, "GUARDIAN" gives GUARDIAN, while "guardian" or null gives STAFF.
        val participant = when (response?.participant?.type) {
            ParticipantType.STAFF.name -> ParticipantType.STAFF
            ParticipantType.STUDENT.name -> ParticipantType.STUDENT
            ParticipantType.GUARDIAN.name -> ParticipantType.GUARDIAN
            else -> ParticipantType.STAFF
        }
        // The stored association type goes through valueOf, so it must be an exact AssociationType
        // constant name, or an IllegalArgumentException is thrown.
        return Message(response?.message?.messageId ?: "",
            response?.message?.chatThreadId ?: "",
            response?.message?.createdAt ?: "",
            Participant(
                response?.participant?.id ?: "",
                response?.participant?.firstName ?: "",
                response?.participant?.lastName ?: "",
                response?.participant?.email ?: "",
                response?.participant?.avatarUrl ?: "",
                participant,
                emptyList()
            ),
            response?.message?.association?.let { jsonResponse ->
                Association(
                    jsonResponse.id,
                    jsonResponse.title,
                    AssociationType.valueOf(jsonResponse.type)
                )
            },
            response?.message?.attachments?.map { jsonObject ->
                Attachment(
                    jsonObject.id,
                    jsonObject.altText,
                    jsonObject.fileName,
                    jsonObject.mimeType,
                    jsonObject.url
                )
            } ?: emptyList(),
            response?.message?.content ?: "",
            status = response?.message?.status.orZero()
        )
    }

    /**
     * Maps a thread DTO into a ChatThread. A null DTO gives a thread with empty fields and no
     * participants. The attachment count falls back to an empty string.
     */
    fun toMessage(dto: ChatThreadDTO?): ChatThread {
        return ChatThread(
            dto?.id ?: "",
            dto?.termId ?: "",
            dto?.classId ?: "",
            dto?.channel ?: "",
            dto?.title ?: "",
            dto?.attachmentCount ?: "",
            toThread(dto?.lastMessageSent),
            dto?.participants?.map { toParticipant(it) } ?: emptyList(),
            dto?.unreadMessages.orTrue()
        )
    }

    fun toThread(dto: MessageDTO?): Message {
        // Prefers deliveryId over id. For example, deliveryId "d1" with id "m1" gives "d1", and
        // when both are null the result is "".
        val mostRecentMessage = dto?.deliveryId ?: dto?.id ?: ""
        return Message(
            mostRecentMessage,
            dto?.chatThreadId ?: "",
            dto?.createdAt ?: "",
            toParticipant(dto?.createdBy),
            dto?.association?.let {
                // A present association whose type is null or unknown is dropped.
                val type = AssociationType.values().firstOrNull { t -> t.name == it.type }
                    ?: return@let null
                // The DTO's text fills the same position that fromResponse fills from the entity's
                // title.
                Association(
                    it.id ?: "",
                    it.text ?: "",
                    type
                )
            },
            dto?.attachments?.map {
                // A null element in the list is not skipped: it becomes an attachment whose fields
                // are all empty strings.
                Attachment(
                    it?.id ?: "",
                    it?.altText ?: "",
                    it?.fileName ?: "",
                    it?.mimeType ?: "",
                    it?.url ?: ""
                )
            } ?: emptyList(),
            dto?.content ?: "",
            dto?.readReceipts?.map {
                // A receipt with a null participant still gets an author from toParticipant, with
                // empty fields and type STAFF.
                ReadReceipt(
                    toParticipant(it?.participant),
                    it?.readAt ?: ""
                )
            } ?: emptyList(),
            3
        )
    }

    /**
     * Unlike fromResponse, this matches lowercase type strings such as "staff", and an unknown or
     * null type becomes STAFF. Guardians are converted recursively by this same method. A missing
     * studentId falls back to userId; for example, studentId null with userId "u7" gives "u7".
     */
    fun toParticipant(dto: ParticipantDTO?): Participant {
        val type = when (dto?.participantType) {
            "staff" -> ParticipantType.STAFF
            "student" -> ParticipantType.STUDENT
            "guardian" -> ParticipantType.GUARDIAN
            else -> ParticipantType.STAFF
        }
        return Participant(
            dto?.userId ?: "",
            dto?.firstName ?: "",
            dto?.lastName ?: "",
            dto?.email ?: "",
            dto?.avatarUrl ?: "",
            type,
            dto?.guardians?.map { guardian ->
                toParticipant(guardian)
            } ?: emptyList(),
            dto?.studentId ?: dto?.userId ?: ""
        )
    }

    /**
     * Stores the type as its enum name, for example "GUARDIAN", which is the form fromResponse
     * matches when reading it back. The guardians list is not stored.
     */
    fun toParticipantModel(participant: Participant): ParticipantEntity {
        return ParticipantEntity(
            participant.id,
            participant.firstName,
            participant.lastName,
            participant.email,
            participant.avatarUrl,
            participant.participantType.name,
            participant.studentId
        )
    }

}
