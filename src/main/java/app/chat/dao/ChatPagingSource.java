package app.chat.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chat.repo.db.entity.ChatEntity;
import p.u.k;
import p.u.s_2;

/**
 * Turns cursor rows from the paged chats query into ChatEntity objects, reversing the conversions
 * that ChatDaoImpl applies on insert.
 */
public class ChatPagingSource extends p.u.z.a<ChatEntity> {
    public final ChatDaoImpl.PagedChatsFactory queryHolder;

    public ChatPagingSource(ChatDaoImpl.PagedChatsFactory pagedChatsFactory, k database, s_2 query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.queryHolder = pagedChatsFactory;
    }

    @Override
    public List<ChatEntity> l(Cursor cursor) {
        int idIndex;
        int termIdIndex;
        int classIdIndex;
        int channelIndex;
        int titleIndex;
        int attachmentCountIndex;
        int lastMessageIndex;
        int participantsIdIndex;
        int participantsAvatarIndex;
        int participantNamesIndex;
        int sendAtIndex;
        int unreadMessagesIndex;
        int chatTypeIndex;
        int totalParticipantsIndex;
        // Column indexes are looked up by name once per page rather than per row. This keeps the
        // mapping correct whatever order `select *` returns.
        idIndex = p.t.a.h(cursor, "id");
        termIdIndex = p.t.a.h(cursor, "term_id");
        classIdIndex = p.t.a.h(cursor, "class_id");
        channelIndex = p.t.a.h(cursor, "channel");
        titleIndex = p.t.a.h(cursor, "title");
        attachmentCountIndex = p.t.a.h(cursor, "attachment_count");
        lastMessageIndex = p.t.a.h(cursor, "last_message_content");
        participantsIdIndex = p.t.a.h(cursor, "participants_id");
        participantsAvatarIndex = p.t.a.h(cursor, "participants_avatar");
        participantNamesIndex = p.t.a.h(cursor, "participant_names");
        sendAtIndex = p.t.a.h(cursor, "last_message_send_at");
        unreadMessagesIndex = p.t.a.h(cursor, "unread_messages");
        chatTypeIndex = p.t.a.h(cursor, "chat_type");
        totalParticipantsIndex = p.t.a.h(cursor, "total_participants");
        // Capacity is sized to the row count, so the list never resizes while filling.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String termId = cursor.getString(termIdIndex);
            String classId = cursor.getString(classIdIndex);
            String channel = cursor.getString(channelIndex);
            String title = cursor.getString(titleIndex);
            int attachmentCount = cursor.getInt(attachmentCountIndex);
            String lastMessage = cursor.getString(lastMessageIndex);
            String participantsIdValue = cursor.getString(participantsIdIndex);
            // The converters are reached through the factory's DAO, so reading uses the same
            // StringListConverter instance that wrote the row.
            List<String> participantsIds = this.queryHolder.chatDao.converters.stringToList(participantsIdValue);
            String participantsAvatarValue = cursor.getString(participantsAvatarIndex);
            List<String> participantsAvatars = this.queryHolder.chatDao.converters.stringToList(participantsAvatarValue);
            String participantNamesValue = cursor.getString(participantNamesIndex);
            List<String> participantNames = this.queryHolder.chatDao.converters.stringToList(participantNamesValue);
            String sendAtValue = cursor.getString(sendAtIndex);
            Date date = this.queryHolder.chatDao.converters.toDate(sendAtValue);
            // A send date that cannot be parsed, or is missing, falls back to the current time.
            // Such rows therefore look as if they were just sent.
            if (date == null) {
                date = new Date();
            }
            // The unread flag is stored as an integer, so any nonzero value reads back as true.
            arrayList.add(new ChatEntity(id, termId, classId, channel, title, attachmentCount, lastMessage, participantsIds, participantsAvatars, participantNames, date, cursor.getInt(unreadMessagesIndex) != 0, cursor.getString(chatTypeIndex), cursor.getInt(totalParticipantsIndex)));
        }
        return arrayList;
    }
}
