/*
 * Turns pages of the chats query into ChatEntity objects. Room's LimitOffsetDataSource runs the
 * bound query one page at a time and hands each cursor to convertRows. That method maps columns by
 * name and decodes the list and date columns through the converters owned by the DAO that built
 * the factory. The table names passed in tell the base class which tables to watch for
 * invalidation.
 */
package app.chat.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chat.repo.db.entity.ChatEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class ChatPagingSource extends LimitOffsetDataSource<ChatEntity> {
    /**
     * Kept to reach chatDao.converters, the same converter instance the insert adapter writes
     * with.
     */
    public final ChatDaoImpl.PagedChatsFactory queryHolder;

    public ChatPagingSource(ChatDaoImpl.PagedChatsFactory pagedChatsFactory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // From PagedChatsFactory, inTransaction is false and tables holds only "chats".
        super(database, query, inTransaction, tables);
        this.queryHolder = pagedChatsFactory;
    }

    @Override
    public List<ChatEntity> convertRows(Cursor cursor) {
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
        // Indexes are looked up by name once per page, not per row. A missing column throws here
        // before any row is read, so the select list must keep every column named below.
        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        termIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "term_id");
        classIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_id");
        channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
        titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        attachmentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_count");
        lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_content");
        participantsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants_id");
        participantsAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants_avatar");
        participantNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participant_names");
        sendAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_send_at");
        unreadMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages");
        chatTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_type");
        totalParticipantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_participants");
        // Sized from the cursor's row count, so the list need not grow while rows are added.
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
            List<String> participantsIds = this.queryHolder.chatDao.converters.stringToList(participantsIdValue);
            String participantsAvatarValue = cursor.getString(participantsAvatarIndex);
            List<String> participantsAvatars = this.queryHolder.chatDao.converters.stringToList(participantsAvatarValue);
            String participantNamesValue = cursor.getString(participantNamesIndex);
            List<String> participantNames = this.queryHolder.chatDao.converters.stringToList(participantNamesValue);
            String sendAtValue = cursor.getString(sendAtIndex);
            Date date = this.queryHolder.chatDao.converters.toDate(sendAtValue);
            // When toDate returns null, the current time stands in, so the chat shows as sent now
            // instead of failing the page.
            if (date == null) {
                date = new Date();
            }
            // Arguments follow the ChatEntity constructor order. unread_messages becomes true for
            // any non-zero value, matching the 1 or 0 the insert adapter writes.
            arrayList.add(new ChatEntity(id, termId, classId, channel, title, attachmentCount, lastMessage, participantsIds, participantsAvatars, participantNames, date, cursor.getInt(unreadMessagesIndex) != 0, cursor.getString(chatTypeIndex), cursor.getInt(totalParticipantsIndex)));
        }
        return arrayList;
    }
}
