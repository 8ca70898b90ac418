/*
 * Stores and reads chat messages, participants and the links between participants and chat
 * threads, running each call through CoroutinesRoom.execute or CoroutinesRoom.createFlow on one
 * RoomDatabase. The constructor builds one insertion adapter, deletion adapter or shared statement
 * per SQL write, and the writer methods acquire, bind and release those shared objects. Message
 * columns are bound in one place, bindMessage, for both the insert and the update, so their order
 * must stay in step with both SQL strings. Reads load MessageEntity rows and collect their
 * created_by values as keys. fetchRelationshipParticipantEntity then fills those keys with
 * ParticipantEntity rows, and each message row is paired with its sender in a
 * MessageAndParticipant.
 */
package app.chat.db.dao;

import android.database.Cursor;

import app.chat.db.entity.AssociationEntity;
import app.chat.db.entity.AttachmentConverter;
import app.chat.db.entity.AttachmentEntity;
import app.chat.db.entity.MessageAndParticipant;
import app.chat.db.entity.MessageEntity;
import app.chat.db.entity.ParticipantChatThreadEntity;
import app.chat.db.entity.ParticipantEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed ChatRepository for chat messages, participants and their thread links. Each write
 * runs inside a database.beginTransaction() / database.setTransactionSuccessful() /
 * database.endTransaction() bracket, so a thrown exception skips setTransactionSuccessful() while
 * endTransaction() still runs.
 */
public final class RoomMessageDao implements ChatRepository {

  /**
   * Every adapter and statement below is built on this one database, and all transactions, queries
   * and flows go through it.
   */
  public final RoomDatabase database;

  /**
   * Deletes one message row matched by message_id. deleteMessage uses its acquire and release with
   * a raw id rather than passing a MessageEntity.
   */
  public final EntityDeletionOrUpdateAdapter<MessageEntity> messageDeletionAdapter;

  /**
   * Insert-or-ignore writer for participants. A row that breaks a key or unique constraint is
   * skipped, so the stored row is kept and is not refreshed.
   */
  public final EntityInsertionAdapter<ParticipantEntity> participantInsertionAdapter;

  /**
   * Insert-or-replace writer for messages. Its bind step hands off to bindMessage, so the insert
   * and the update share one column order.
   */
  public final EntityInsertionAdapter<MessageEntity> messageInsertionAdapter;

  /**
   * Removes a thread's messages, but only those whose status equals '3'. deleteChatThread is the
   * method in this class that runs it.
   */
  public final SharedSQLiteStatement deleteMessagesByThreadStatement;

  /**
   * Insert-or-ignore writer for thread and participant link rows. A link that breaks a key or
   * unique constraint is skipped instead of raising an error.
   */
  public final EntityInsertionAdapter<ParticipantChatThreadEntity> participantChatThreadInsertionAdapter;

  /**
   * Holds a delete of every link row for one chat_thread value.
   */
  public final SharedSQLiteStatement deleteParticipantChatThreadsStatement;

  /**
   * Full-row update that needs eleven bindings: the ten message columns, then the current
   * message_id as the WHERE key.
   */
  public final SharedSQLiteStatement updateMessageStatement;

  /**
   * Turns attachment lists into text for the attachments column when rows are written, and back
   * into lists when rows are read.
   */
  public final AttachmentConverter converters = new AttachmentConverter();

  /**
   * Builds each adapter and statement once. Later calls reuse them through acquire and release, so
   * these objects live as long as the DAO.
   */
  public RoomMessageDao(RoomDatabase database) {
    this.database = database;
    this.messageInsertionAdapter = new EntityInsertionAdapter<MessageEntity>(database) {
      @Override
      public String createQuery() {
        // A duplicate message_id replaces the stored row, so re-sending a message acts as an
        // update. The ten placeholders must match the bind indexes 1 to 10 in bind().
        return "INSERT OR REPLACE INTO `MessageEntity` (`message_id`,`chat_thread_id`,`content`,`created_at`,`attachments`,`status`,`created_by`,`association_id`,`title`,`association_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // updateMessage also calls bindMessage, on the update statement, so a change to the column
        // list must reach both SQL strings.
        bindMessage(stmt, value);
      }
    };
    this.participantChatThreadInsertionAdapter = new EntityInsertionAdapter<ParticipantChatThreadEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ParticipantChatThreadEntity` (`chat_thread`,`participant`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParticipantChatThreadEntity value) {
        ParticipantChatThreadEntity _tmp = (ParticipantChatThreadEntity) value;
        // Each nullable id is bound with bindNull when it is null, and with bindString only for a
        // real value.
        if (_tmp.getChatThreadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp.getChatThreadId());
        }
        if (_tmp.getParticipantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp.getParticipantId());
        }
      }
    };
    this.participantInsertionAdapter = new EntityInsertionAdapter<ParticipantEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ParticipantEntity` (`participant_id`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`student_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParticipantEntity value) {
        // Binds the seven participant columns to indexes 1 to 7, in the same order as the column
        // list in createQuery.
        ParticipantEntity _tmp = (ParticipantEntity) value;
        if (_tmp.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp.getId());
        }
        if (_tmp.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp.getFirstName());
        }
        if (_tmp.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp.getLastName());
        }
        if (_tmp.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp.getEmail());
        }
        if (_tmp.getAvatarUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp.getAvatarUrl());
        }
        if (_tmp.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp.getType());
        }
        if (_tmp.getStudentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp.getStudentId());
        }
      }
    };
    this.messageDeletionAdapter = new EntityDeletionOrUpdateAdapter<MessageEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MessageEntity` WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Only the key is bound. The delete matches on message_id alone, whatever the entity's
        // other fields hold.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    this.deleteMessagesByThreadStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The status test compares with the text '3'. Messages of the thread with any other status
        // are left in place.
        return "DELETE FROM MessageEntity WHERE chat_thread_id == ? and status == '3'";
      }
    };
    this.deleteParticipantChatThreadsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM ParticipantChatThreadEntity WHERE chat_thread == ?";
      }
    };
    this.updateMessageStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow bindMessage's order, and placeholder 11 is the message_id
        // that selects the row. Under OR ABORT, a constraint violation aborts this statement and
        // throws.
        return "UPDATE OR ABORT `MessageEntity` SET `message_id` = ?,`chat_thread_id` = ?,`content` = ?,`created_at` = ?,`attachments` = ?,`status` = ?,`created_by` = ?,`association_id` = ?,`title` = ?,`association_type` = ? WHERE `message_id` = ?";
      }
    };
  }

  /** Binds the message's ten columns, in the order of the insert and the update. */
  private void bindMessage(SupportSQLiteStatement stmt, MessageEntity value) {
    // Shared by messageInsertionAdapter and updateMessage. Indexes 1 to 10 here must match the
    // column order in both the INSERT and the UPDATE text.
    MessageEntity _tmp = (MessageEntity) value;
    if (_tmp.getMessageId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp.getMessageId());
    }
    if (_tmp.getChatThreadId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp.getChatThreadId());
    }
    if (_tmp.getContent() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp.getContent());
    }
    if (_tmp.getCreatedAt() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp.getCreatedAt());
    }
    // The attachment list is stored as the converter's text. That text is bound with bindString,
    // with no null branch.
    String _tmp_1 = converters.listOfAttachmentsToJson(_tmp.getAttachments());
    stmt.bindString(5, _tmp_1);
    // Status is bound as a number with no null branch. The readers later compare it with '1' or
    // '3'.
    stmt.bindLong(6, _tmp.getStatus());
    if (_tmp.getCreatedBy() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp.getCreatedBy());
    }
    // The embedded association spans columns 8 to 10, and a null association writes NULL to all
    // three. The readers turn three NULLs back into a null AssociationEntity, so an association
    // whose id, title and type are all null also reads back as null.
    AssociationEntity _tmpAssociation = _tmp.getAssociation();
    if (_tmpAssociation != null) {
      if (_tmpAssociation.getId() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmpAssociation.getId());
      }
      if (_tmpAssociation.getTitle() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmpAssociation.getTitle());
      }
      if (_tmpAssociation.getType() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, _tmpAssociation.getType());
      }
    } else {
      stmt.bindNull(8);
      stmt.bindNull(9);
      stmt.bindNull(10);
    }
  }

  @Override
  public Object insertParticipant(final ParticipantEntity participant,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A participant that conflicts with a stored row is skipped by OR IGNORE, and the call
          // still completes with Unit.
          participantInsertionAdapter.insert(participant);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertParticipants(final List<ParticipantEntity> participants,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The whole list goes in inside one transaction, so a failure part-way through leaves
          // none of it committed.
          participantInsertionAdapter.insert(participants);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each message replaces any stored row it conflicts with, such as the same message_id,
          // and the list commits as a single unit.
          messageInsertionAdapter.insert(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessage(final MessageEntity message,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The value from insertAndReturnId(message) is passed back to the caller unchanged as the Long result.
          long _result = messageInsertionAdapter.insertAndReturnId(message);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMessage(final MessageEntity message, Continuation<? super Unit>
      continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          final SharedSQLiteStatement _adapter = updateMessageStatement;
          final SupportSQLiteStatement _stmt = _adapter.acquire();
          try {
            // bindMessage fills placeholders 1 to 10 with the new values. Placeholder 11 then gets
            // the same message_id, so the row is found by its id and its id column is rewritten to
            // that same value.
            bindMessage(_stmt, message);
            if (message.getMessageId() == null) {
              _stmt.bindNull(11);
            } else {
              _stmt.bindString(11, message.getMessageId());
            }
            // When no row has that id, nothing changes and no error is raised. The affected-row
            // count is not used.
            _stmt.executeUpdateDelete();
          } catch (Throwable e) {
            // On failure the shared statement is released before the rethrow. The outer finally
            // then ends the transaction without marking it successful.
            _adapter.release(_stmt);
            throw e;
          }
          // Release the shared statement so it can be reused.
          _adapter.release(_stmt);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMessage(final String messageId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before database.beginTransaction(), and the statement is handed back in
        // the finally block after endTransaction(), whether or not the delete threw.
        final SupportSQLiteStatement _stmt = messageDeletionAdapter.acquire();
        if (messageId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, messageId);
        }
        database.beginTransaction();
        try {
          // An id with no matching row deletes nothing, and the call still returns Unit.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          messageDeletionAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertParticipantChatThread(final ParticipantChatThreadEntity chatThread,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A link row that conflicts with a stored link is skipped by OR IGNORE rather than
          // failing the call.
          participantChatThreadInsertionAdapter.insert(chatThread);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertParticipantChatThreads(final List<ParticipantChatThreadEntity> chatThreads,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All links in the list are written in one transaction.
          participantChatThreadInsertionAdapter.insert(chatThreads);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteChatThread(final String chatThreadId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released after endTransaction() in the finally block, so it is returned even when
        // the delete fails.
        final SupportSQLiteStatement _stmt = deleteMessagesByThreadStatement.acquire();
        if (chatThreadId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, chatThreadId);
        }
        database.beginTransaction();
        try {
          // Only this thread's messages with status '3' are removed. Its link rows and its other
          // messages stay.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteMessagesByThreadStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, MessageAndParticipant> messagesPagingSource(String chatThreadId) {
    // Status sorts ascending first, then newest created_at within each status. A row whose
    // created_at is NULL sorts after dated rows under DESC. A null id is passed straight to bindString
    // with no bindNull() branch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatThreadId);
    return new DataSource.Factory<Integer, MessageAndParticipant>() {
      @Override
      public DataSource create() {
        // The single bound _statement is passed to every DataSource this factory creates, so each
        // one runs the same query with the same thread id.
        return new MessageDao_Impl.MessagesDataSourceFactory(RoomMessageDao.this, _statement).create();
      }
    };
  }

  @Override
  public Object getMessageAndParticipant(String messageId,
      Continuation<? super MessageAndParticipant> continuation) {
    // Built and bound before execute runs. It is released in the inner finally, right after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE message_id = ?", 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    return CoroutinesRoom.execute(database, true, new Callable<MessageAndParticipant>() {
      @Override
      public MessageAndParticipant call() throws Exception {
        database.beginTransaction();
        try {
          MessageAndParticipant _result = null;
          // The cursor is read in two passes. The first gathers the created_by ids, and the second
          // builds the result once the participants are loaded.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfChatThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_thread_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "association_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "association_type");
            final ArrayMap<String, ParticipantEntity> _collectionParticipant = new ArrayMap<String, ParticipantEntity>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCreatedBy);
                // Each sender id is seeded with a null value, so
                // fetchRelationshipParticipantEntity knows which ids to load. Repeated senders
                // collapse into one key.
                _collectionParticipant.put(_tmpKey, null);
              }
            }
            // Rewinds the cursor after the first pass so the second pass can read rows again.
            _cursor.moveToPosition(-1);
            fetchRelationshipParticipantEntity(_collectionParticipant);
            // Only the first row is used. With no matching row the result stays null.
            if (_cursor.moveToFirst()) {
              final MessageEntity _tmpMessageEntity;
              // The MessageEntity is null only when all ten columns are NULL. A row with any
              // non-null column builds an entity, even if message_id itself is NULL.
              if (!(_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfChatThreadId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpMessageId;
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                final String _tmpChatThreadId;
                _tmpChatThreadId = _cursor.getString(_cursorIndexOfChatThreadId);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttachments);
                final List<AttachmentEntity> _tmpAttachments;
                _tmpAttachments = converters.jsonToAttachmentList(_tmp);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpCreatedBy;
                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                final AssociationEntity _tmpAssociation;
                // An association is built when any one of its three columns holds a value. With
                // all three NULL, the message gets a null association.
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType))) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpTitle;
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  final String _tmpType;
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                  _tmpAssociation = new AssociationEntity(_tmpId,_tmpTitle,_tmpType);
                } else {
                  _tmpAssociation = null;
                }
                _tmpMessageEntity = new MessageEntity(_tmpMessageId,_tmpChatThreadId,_tmpContent,_tmpCreatedAt,_tmpAttachments,_tmpAssociation,_tmpStatus,_tmpCreatedBy);
              } else {
                _tmpMessageEntity = null;
              }
              ParticipantEntity _tmpParticipant_1 = null;
              // The sender comes from the map filled above. It stays null when created_by is NULL
              // or no participant row has that id.
              if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
                _tmpParticipant_1 = _collectionParticipant.get(_tmpKey_1);
              }
              _result = new MessageAndParticipant(_tmpMessageEntity,_tmpParticipant_1);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<MessageAndParticipant>> observeMessagesAndParticipants(String chatThreadId) {
    // Only rows of the thread whose status equals '1' are selected, newest created_at first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE chat_thread_id == ? and status == '1' ORDER BY created_at DESC", 1);
    int _argIndex = 1;
    if (chatThreadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatThreadId);
    }
    // The flow reruns the Callable whenever ParticipantEntity or MessageEntity changes, so a
    // change to a participant also re-emits the list.
    return CoroutinesRoom.createFlow(database, true, new String[]{"ParticipantEntity","MessageEntity"}, new Callable<List<MessageAndParticipant>>() {
      @Override
      public List<MessageAndParticipant> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfChatThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_thread_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "association_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "association_type");
            final ArrayMap<String, ParticipantEntity> _collectionParticipant = new ArrayMap<String, ParticipantEntity>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCreatedBy);
                _collectionParticipant.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            fetchRelationshipParticipantEntity(_collectionParticipant);
            // Sized from the cursor count, because each row adds exactly one item, including rows
            // whose MessageEntity is null.
            final List<MessageAndParticipant> _tmpList = new ArrayList<MessageAndParticipant>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MessageAndParticipant _item;
              final MessageEntity _tmpMessageEntity;
              if (!(_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfChatThreadId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpMessageId;
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                final String _tmpChatThreadId;
                _tmpChatThreadId = _cursor.getString(_cursorIndexOfChatThreadId);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAttachments);
                final List<AttachmentEntity> _tmpAttachments;
                _tmpAttachments = converters.jsonToAttachmentList(_tmp);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpCreatedBy;
                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                final AssociationEntity _tmpAssociation;
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType))) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpTitle;
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  final String _tmpType;
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                  _tmpAssociation = new AssociationEntity(_tmpId,_tmpTitle,_tmpType);
                } else {
                  _tmpAssociation = null;
                }
                _tmpMessageEntity = new MessageEntity(_tmpMessageId,_tmpChatThreadId,_tmpContent,_tmpCreatedAt,_tmpAttachments,_tmpAssociation,_tmpStatus,_tmpCreatedBy);
              } else {
                _tmpMessageEntity = null;
              }
              ParticipantEntity _tmpParticipant_1 = null;
              if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
                // Messages from the same sender share the one ParticipantEntity object held in the
                // map.
                _tmpParticipant_1 = _collectionParticipant.get(_tmpKey_1);
              }
              _item = new MessageAndParticipant(_tmpMessageEntity,_tmpParticipant_1);
              _tmpList.add(_item);
            }
            database.setTransactionSuccessful();
            return _tmpList;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement is reused for every emission of the flow. It is released only when this
        // Callable is finalized, not after each query.
        _statement.release();
      }
    });
  }

  /**
   * Fills the given map in place. Callers seed it with participant ids mapped to null; on return
   * each id maps to its ParticipantEntity, or stays null when no row has that id.
   */
  public final void fetchRelationshipParticipantEntity(
      final ArrayMap<String, ParticipantEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is nothing to load, so no query runs and the map is left as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 ids, the keys are copied into chunks of 999. Each chunk is loaded by a recursive
    // call that takes the query path below, then merged back with putAll. For 2,500 ids, two
    // chunks of 999 run inside the loop when _tmpIndex reaches 999, and the last 502 run after it,
    // so no query binds more than 999 arguments.
    if (_map.size() > 999) {
      ArrayMap<String, ParticipantEntity> _tmpInnerMap = new ArrayMap<String, ParticipantEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipParticipantEntity(_tmpInnerMap);
          // putAll overwrites the seeded nulls with the loaded participants. Ids that matched no
          // row keep null from the chunk.
          _map.putAll((java.util.Map<String, ParticipantEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ParticipantEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchRelationshipParticipantEntity(_tmpInnerMap);
        _map.putAll((java.util.Map<String, ParticipantEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `participant_id`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`student_id` FROM `ParticipantEntity` WHERE `participant_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per id. With 3 ids the SQL ends in IN (?,?,?), and the loop below binds
    // the three keys in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0  + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "participant_id");
      // Without a participant_id column, rows can't be matched to keys. It returns with every
      // value still null, and the finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "participant_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(_cursor, "avatar_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndex(_cursor, "student_id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // Rows with a NULL id, or with an id that was not requested, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final ParticipantEntity _item_1;
            final String _tmpId;
            // getColumnIndex() can return -1 for a column missing from the result. Each field then falls back
            // to null instead of failing.
            if (_cursorIndexOfId_1 == -1) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpFirstName;
            if (_cursorIndexOfFirstName == -1) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursorIndexOfLastName == -1) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursorIndexOfEmail == -1) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpAvatarUrl;
            if (_cursorIndexOfAvatarUrl == -1) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStudentId;
            if (_cursorIndexOfStudentId == -1) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            _item_1 = new ParticipantEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpAvatarUrl,_tmpType,_tmpStudentId);
            // Replaces the null placeholder for that id. If two rows share an id, the later row
            // wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
