/*
 * Stores, deletes and pages chat rows in the chats table through Room. Writes go through one
 * prepared INSERT OR REPLACE statement. Its bind step turns the list and date fields into strings
 * with the shared StringListConverter. Reads go through a paging factory whose sources rebuild
 * ChatEntity objects with that same converter instance. The two suspending write methods run
 * inside a transaction on Room's coroutine path, while deleteChats blocks the calling thread and
 * must not run inside a suspending transaction.
 */
package app.chat.dao;

import java.util.List;
import java.util.concurrent.Callable;

import app.chat.repo.db.entity.ChatEntity;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatDaoImpl implements ChatDao {
    /**
     * One converter instance serves both directions: the insert adapter writes with listToString
     * and fromDate, and ChatPagingSource reads back through chatDao.converters with stringToList
     * and toDate, so the two formats must stay matched.
     */
    public final StringListConverter converters = new StringListConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChatEntity> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public ChatDaoImpl(RoomDatabase database) {
        this.database = database;
        // Positions 1 to 14 in bind() follow the column list in createQuery() one for one, so
        // adding or reordering a column means changing both, or values land in the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<ChatEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChatEntity chatEntity) {
                String chatId = chatEntity.chatId;
                // Nullable text columns get bindNull instead of a string; the three list fields
                // and sendAt are bound from the converter results with no null branch.
                if (chatId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, chatId);
                }
                String termId = chatEntity.termId;
                if (termId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, termId);
                }
                String classId = chatEntity.classId;
                if (classId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, classId);
                }
                String channel = chatEntity.channel;
                if (channel == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, channel);
                }
                String title = chatEntity.title;
                if (title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, title);
                }
                statement.bindLong(6, chatEntity.attachmentCount);
                String lastMessage = chatEntity.lastMessage;
                if (lastMessage == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, lastMessage);
                }
                String participantsIds = ChatDaoImpl.this.converters.listToString(chatEntity.participantsIds);
                statement.bindString(8, participantsIds);
                String participantsAvatars = ChatDaoImpl.this.converters.listToString(chatEntity.participantsAvatarUrl);
                statement.bindString(9, participantsAvatars);
                String participantNames = ChatDaoImpl.this.converters.listToString(chatEntity.participantNames);
                statement.bindString(10, participantNames);
                String sendAt = ChatDaoImpl.this.converters.fromDate(chatEntity.sendAt);
                statement.bindString(11, sendAt);
                // Booleans are stored as 1 or 0, and ChatPagingSource reads any non-zero value
                // back as true.
                statement.bindLong(12, chatEntity.unreadMessages ? 1L : 0L);
                String chatType = chatEntity.chatType;
                if (chatType == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, chatType);
                }
                statement.bindLong(14, chatEntity.totalParticipants);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a unique key
                // overwrites it, so insertChats and upsertChat also serve as updates.
                return "INSERT OR REPLACE INTO `chats` (`id`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`participants_id`,`participants_avatar`,`participant_names`,`last_message_send_at`,`unread_messages`,`chat_type`,`total_participants`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every chat of one class. A null classId binds NULL, and "class_id =
                // NULL" matches no row in SQL, so nothing is deleted.
                return "DELETE FROM chats WHERE class_id = ?";
            }
        };
    }

    @Override
    public Object insertChats(final List<ChatEntity> list, Continuation<? super List<Long>> continuation) {
        // The true argument marks the work as transactional for Room's coroutine executor. All
        // rows go in under one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list. Ids come back in list order, for
        // example three entities give three row ids.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                List<Long> ids;
                ChatDaoImpl.this.database.beginTransaction();
                try {
                    ids = ChatDaoImpl.this.insertAdapter.insertAndReturnIdsList(list);
                    ChatDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    ChatDaoImpl.this.database.endTransaction();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public void deleteChats(String classId) {
        // Called before any statement is taken. The statement from acquire() is handed back with release() in
        // finally, so it is released even when the delete throws.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        if (classId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, classId);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    @Override
    public DataSource.Factory<Integer, ChatEntity> pagedChats(String classId) {
        // The 1 is the number of bind arguments the pooled query must hold. A null classId binds
        // NULL, which the equality test never matches, so every page comes back empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from chats where class_id = ? ORDER BY last_message_send_at DESC", 1);
        if (classId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, classId);
        }
        return new PagedChatsFactory(query);
    }

    // Creates the paging sources for one chats query; they reach the converters through chatDao.
    public final class PagedChatsFactory extends DataSource.Factory<Integer, ChatEntity> {
        public final ChatDaoImpl chatDao = ChatDaoImpl.this;
        private final RoomSQLiteQuery query;

        PagedChatsFactory(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public DataSource<Integer, ChatEntity> create() {
            // A new paging source is built for each create() call, all sharing one bound query. The
            // "chats" table name is what the source watches for invalidation.
            return new ChatPagingSource(this, ChatDaoImpl.this.database, query, false, "chats");
        }
    }

    @Override
    public Object upsertChat(final ChatEntity chatEntity, Continuation<? super Unit> continuation) {
        // Runs the same INSERT OR REPLACE as insertChats for one entity in its own transaction;
        // only Unit is returned, so the row id is dropped.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ChatDaoImpl.this.database.beginTransaction();
                try {
                    ChatDaoImpl.this.insertAdapter.insert(chatEntity);
                    ChatDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
