package app.chat.dao;

import java.util.List;
import java.util.concurrent.Callable;

import app.chat.repo.db.entity.ChatEntity;
import p.s.g;
import p.u.f;
import p.u.k;
import p.u.s_2;
import p.u.v_2;
import t.n_2;

/**
 * Stores and reads chat rows in the `chats` table. The list fields are flattened to strings
 * through the converters, and a boolean is stored as 0 or 1.
 */
public final class ChatDaoImpl implements ChatDao {
    public final StringListConverter converters = new StringListConverter();
    public final k database;
    public final f<ChatEntity> insertAdapter;
    public final v_2 deleteAdapter;

    public ChatDaoImpl(k database) {
        this.database = database;
        this.insertAdapter = new f<ChatEntity>(database) {
            @Override
            public void d(p.w.a.f.f statement, ChatEntity chatEntity) {
                String chatId = chatEntity.chatId;
                if (chatId == null) {
                    statement.i.bindNull(1);
                } else {
                    statement.i.bindString(1, chatId);
                }
                String termId = chatEntity.termId;
                if (termId == null) {
                    statement.i.bindNull(2);
                } else {
                    statement.i.bindString(2, termId);
                }
                String classId = chatEntity.classId;
                if (classId == null) {
                    statement.i.bindNull(3);
                } else {
                    statement.i.bindString(3, classId);
                }
                String channel = chatEntity.channel;
                if (channel == null) {
                    statement.i.bindNull(4);
                } else {
                    statement.i.bindString(4, channel);
                }
                String title = chatEntity.title;
                if (title == null) {
                    statement.i.bindNull(5);
                } else {
                    statement.i.bindString(5, title);
                }
                statement.i.bindLong(6, chatEntity.attachmentCount);
                String lastMessage = chatEntity.lastMessage;
                if (lastMessage == null) {
                    statement.i.bindNull(7);
                } else {
                    statement.i.bindString(7, lastMessage);
                }
                // The list and date columns are bound with bindString, with no null branch, so the
                // converters must never return null here.
                String participantsIds = ChatDaoImpl.this.converters.listToString(chatEntity.participantsIds);
                statement.i.bindString(8, participantsIds);
                String participantsAvatars = ChatDaoImpl.this.converters.listToString(chatEntity.participantsAvatarUrl);
                statement.i.bindString(9, participantsAvatars);
                String participantNames = ChatDaoImpl.this.converters.listToString(chatEntity.participantNames);
                statement.i.bindString(10, participantNames);
                String sendAt = ChatDaoImpl.this.converters.fromDate(chatEntity.sendAt);
                statement.i.bindString(11, sendAt);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                // ChatPagingSource reads any nonzero value as true.
                statement.i.bindLong(12, chatEntity.unreadMessages ? 1L : 0L);
                String chatType = chatEntity.chatType;
                if (chatType == null) {
                    statement.i.bindNull(13);
                } else {
                    statement.i.bindString(13, chatType);
                }
                statement.i.bindLong(14, chatEntity.totalParticipants);
            }

            @Override
            public String b() {
                // OR REPLACE makes an insert with an existing id overwrite that row, so
                // insertChats and upsertChat double as updates.
                return "INSERT OR REPLACE INTO `chats` (`id`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`participants_id`,`participants_avatar`,`participant_names`,`last_message_send_at`,`unread_messages`,`chat_type`,`total_participants`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new v_2(database) {
            @Override
            public String b() {
                // Deletes every chat of one class. A null classId binds NULL, which matches no
                // rows, because `= NULL` is never true in SQL.
                return "DELETE FROM chats WHERE class_id = ?";
            }
        };
    }

    @Override
    public Object insertChats(final List<ChatEntity> list, t.r.d_2<? super List<Long>> continuation) {
        return p.u.c.b(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                List<Long> ids;
                // The begin, the success mark and the end must stay in this order. The end call
                // runs in finally, so a failed insert rolls back the whole batch instead of
                // leaving a partial list.
                ChatDaoImpl.this.database.c();
                try {
                    ids = ChatDaoImpl.this.insertAdapter.h(list);
                    ChatDaoImpl.this.database.l();
                } finally {
                    ChatDaoImpl.this.database.g();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public void deleteChats(String classId) {
        // Called before any statement is taken. The statement from a() is handed back with c() in
        // finally, so it is released even when the delete throws.
        this.database.b();
        p.w.a.f.f statement = this.deleteAdapter.a();
        if (classId == null) {
            statement.i.bindNull(1);
        } else {
            statement.i.bindString(1, classId);
        }
        this.database.c();
        try {
            statement.e();
            this.database.l();
        } finally {
            this.database.g();
            this.deleteAdapter.c(statement);
        }
    }

    @Override
    public p.s.g.a<Integer, ChatEntity> pagedChats(String classId) {
        // Rows come newest first. last_message_send_at is stored as text, so this order is only
        // chronological if fromDate produces strings that sort lexically.
        final s_2 query = s_2.f("select * from chats where class_id = ? ORDER BY last_message_send_at DESC", 1);
        if (classId == null) {
            query.k(1);
        } else {
            query.s(1, classId);
        }
        return new PagedChatsFactory(query);
    }

    // Creates the paging sources for one chats query; they reach the converters through chatDao.
    public final class PagedChatsFactory extends g.a<Integer, ChatEntity> {
        public final ChatDaoImpl chatDao = ChatDaoImpl.this;
        private final s_2 query;

        PagedChatsFactory(s_2 query) {
            this.query = query;
        }

        @Override
        public g<Integer, ChatEntity> a() {
            // A new paging source is built for each a() call, all sharing one bound query. The
            // "chats" table name is what the source watches for invalidation.
            return new ChatPagingSource(this, ChatDaoImpl.this.database, query, false, "chats");
        }
    }

    @Override
    public Object upsertChat(final ChatEntity chatEntity, t.r.d_2<? super n_2> continuation) {
        return p.u.c.b(this.database, true, new Callable<n_2>() {
            @Override
            public n_2 call() {
                ChatDaoImpl.this.database.c();
                try {
                    ChatDaoImpl.this.insertAdapter.f(chatEntity);
                    ChatDaoImpl.this.database.l();
                    // The Unit-like singleton is returned only after a successful commit mark. If
                    // an exception is thrown, it propagates after the end call in finally.
                    return n_2.a;
                } finally {
                    ChatDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }
}
