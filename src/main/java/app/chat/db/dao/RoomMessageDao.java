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

import p.u.f;
import p.u.k;
import p.u.s_2;
import p.u.v_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed ChatRepository for chat messages, participants and their thread links. Each write
 * runs inside a database.c() / database.l() / database.g() bracket, so a thrown exception skips
 * l() while g() still runs.
 */
public final class RoomMessageDao implements ChatRepository {

  public final k database;

  public final p.u.e<MessageEntity> messageDeletionAdapter;

  public final f<ParticipantEntity> participantInsertionAdapter;

  public final f<MessageEntity> messageInsertionAdapter;

  public final v_2 deleteMessagesByThreadStatement;

  public final f<ParticipantChatThreadEntity> participantChatThreadInsertionAdapter;

  public final v_2 deleteParticipantChatThreadsStatement;

  /**
   * One converter serves both directions: fromAttachments when writing column 5 and
   * parseAttachments when reading the attachments column back.
   */
  public final AttachmentConverter converters = new AttachmentConverter();

  public RoomMessageDao(k database) {
    this.database = database;
    this.messageInsertionAdapter = new f<MessageEntity>(database) {
      @Override
      public String b() {
        // A duplicate message_id replaces the stored row, so re-sending a message acts as an
        // update. The ten placeholders must match the bind indexes 1 to 10 in d().
        return "INSERT OR REPLACE INTO `MessageEntity` (`message_id`,`chat_thread_id`,`content`,`created_at`,`attachments`,`status`,`created_by`,`association_id`,`title`,`association_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(p.w.a.f.f stmt, Object value) {
        MessageEntity _tmp = (MessageEntity) value;
        if (_tmp.getMessageId() == null) {
          stmt.i.bindNull(1);
        } else {
          stmt.i.bindString(1, _tmp.getMessageId());
        }
        if (_tmp.getChatThreadId() == null) {
          stmt.i.bindNull(2);
        } else {
          stmt.i.bindString(2, _tmp.getChatThreadId());
        }
        if (_tmp.getContent() == null) {
          stmt.i.bindNull(3);
        } else {
          stmt.i.bindString(3, _tmp.getContent());
        }
        if (_tmp.getCreatedAt() == null) {
          stmt.i.bindNull(4);
        } else {
          stmt.i.bindString(4, _tmp.getCreatedAt());
        }
        // Column 5 is bound with bindString and has no null branch, so the converter's output is
        // bound as given.
        String _tmp_1 = converters.fromAttachments(_tmp.getAttachments());
        stmt.i.bindString(5, _tmp_1);
        // Status is a primitive int, so column 6 always gets a number and never NULL.
        stmt.i.bindLong(6, _tmp.getStatus());
        if (_tmp.getCreatedBy() == null) {
          stmt.i.bindNull(7);
        } else {
          stmt.i.bindString(7, _tmp.getCreatedBy());
        }
        // The association fills three columns. When it is absent, all three are bound to NULL so
        // no value is left over from an earlier bind of this statement.
        AssociationEntity _tmpAssociation = _tmp.getAssociation();
        if (_tmpAssociation != null) {
          if (_tmpAssociation.getId() == null) {
            stmt.i.bindNull(8);
          } else {
            stmt.i.bindString(8, _tmpAssociation.getId());
          }
          if (_tmpAssociation.getTitle() == null) {
            stmt.i.bindNull(9);
          } else {
            stmt.i.bindString(9, _tmpAssociation.getTitle());
          }
          if (_tmpAssociation.getType() == null) {
            stmt.i.bindNull(10);
          } else {
            stmt.i.bindString(10, _tmpAssociation.getType());
          }
        } else {
          stmt.i.bindNull(8);
          stmt.i.bindNull(9);
          stmt.i.bindNull(10);
        }
      }
    };
    this.participantChatThreadInsertionAdapter = new f<ParticipantChatThreadEntity>(database) {
      @Override
      public String b() {
        // IGNORE keeps an existing thread/participant link unchanged, so inserting the same pair
        // twice is harmless.
        return "INSERT OR IGNORE INTO `ParticipantChatThreadEntity` (`chat_thread`,`participant`) VALUES (?,?)";
      }

      @Override
      public void d(p.w.a.f.f stmt, Object value) {
        ParticipantChatThreadEntity _tmp = (ParticipantChatThreadEntity) value;
        if (_tmp.getChatThreadId() == null) {
          stmt.i.bindNull(1);
        } else {
          stmt.i.bindString(1, _tmp.getChatThreadId());
        }
        if (_tmp.getParticipantId() == null) {
          stmt.i.bindNull(2);
        } else {
          stmt.i.bindString(2, _tmp.getParticipantId());
        }
      }
    };
    this.participantInsertionAdapter = new f<ParticipantEntity>(database) {
      @Override
      public String b() {
        // IGNORE keeps the first stored copy of a participant. A later insert with the same id
        // does not update names, email or avatar.
        return "INSERT OR IGNORE INTO `ParticipantEntity` (`participant_id`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`student_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void d(p.w.a.f.f stmt, Object value) {
        ParticipantEntity _tmp = (ParticipantEntity) value;
        if (_tmp.getId() == null) {
          stmt.i.bindNull(1);
        } else {
          stmt.i.bindString(1, _tmp.getId());
        }
        if (_tmp.getFirstName() == null) {
          stmt.i.bindNull(2);
        } else {
          stmt.i.bindString(2, _tmp.getFirstName());
        }
        if (_tmp.getLastName() == null) {
          stmt.i.bindNull(3);
        } else {
          stmt.i.bindString(3, _tmp.getLastName());
        }
        if (_tmp.getEmail() == null) {
          stmt.i.bindNull(4);
        } else {
          stmt.i.bindString(4, _tmp.getEmail());
        }
        if (_tmp.getAvatarUrl() == null) {
          stmt.i.bindNull(5);
        } else {
          stmt.i.bindString(5, _tmp.getAvatarUrl());
        }
        if (_tmp.getType() == null) {
          stmt.i.bindNull(6);
        } else {
          stmt.i.bindString(6, _tmp.getType());
        }
        if (_tmp.getStudentId() == null) {
          stmt.i.bindNull(7);
        } else {
          stmt.i.bindString(7, _tmp.getStudentId());
        }
      }
    };
    this.messageDeletionAdapter = new p.u.e<MessageEntity>(database) {
      @Override
      public String b() {
        return "DELETE FROM `MessageEntity` WHERE `message_id` = ?";
      }
    };
    this.deleteMessagesByThreadStatement = new v_2(database) {
      @Override
      public String b() {
        // The status is compared against the text '3', so only messages in that status are removed
        // for the thread. Rows with other statuses stay.
        return "DELETE FROM MessageEntity WHERE chat_thread_id == ? and status == '3'";
      }
    };
    this.deleteParticipantChatThreadsStatement = new v_2(database) {
      @Override
      public String b() {
        return "DELETE FROM ParticipantChatThreadEntity WHERE chat_thread == ?";
      }
    };
  }

  @Override
  public Object insertParticipant(final ParticipantEntity participant,
      Continuation<? super Unit> continuation) {
    // The same bracketed pattern is used by every write below. The result is delivered through the
    // continuation.
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          participantInsertionAdapter.f(participant);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertParticipants(final List<ParticipantEntity> participants,
      Continuation<? super Unit> continuation) {
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          participantInsertionAdapter.e(participants);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> continuation) {
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          messageInsertionAdapter.e(messages);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessage(final MessageEntity message,
      Continuation<? super Long> continuation) {
    return p.u.c.b(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.c();
        try {
          // The value from g(message) is passed back to the caller unchanged as the Long result.
          long _result = messageInsertionAdapter.g(message);
          database.l();
          return _result;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMessage(final MessageEntity message, Continuation<? super Unit>
      continuation) {
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          final v_2 _adapter = messageDeletionAdapter;
          final p.w.a.f.f _stmt = _adapter.a();
          try {
            if (message.getMessageId() == null) {
              _stmt.i.bindNull(1);
            } else {
              _stmt.i.bindString(1, message.getMessageId());
            }
            _stmt.e();
          } catch (Throwable e) {
            _adapter.c(_stmt);
            throw e;
          }
          // Release the shared statement so it can be reused.
          if (_stmt == _adapter.c) {
            _adapter.a_4.set(false);
          }
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMessage(final String messageId, Continuation<? super Unit> continuation) {
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before database.c(), and the statement is handed back in the finally
        // block after g(), whether or not the delete threw.
        final p.w.a.f.f _stmt = deleteParticipantChatThreadsStatement.a();
        if (messageId == null) {
          _stmt.i.bindNull(1);
        } else {
          _stmt.i.bindString(1, messageId);
        }
        database.c();
        try {
          _stmt.e();
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
          deleteParticipantChatThreadsStatement.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertParticipantChatThread(final ParticipantChatThreadEntity chatThread,
      Continuation<? super Unit> continuation) {
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          participantChatThreadInsertionAdapter.f(chatThread);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertParticipantChatThreads(final List<ParticipantChatThreadEntity> chatThreads,
      Continuation<? super Unit> continuation) {
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          participantChatThreadInsertionAdapter.e(chatThreads);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteChatThread(final String chatThreadId, Continuation<? super Unit> continuation) {
    return p.u.c.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released after g() in the finally block, so it is returned even when
        // the delete fails.
        final p.w.a.f.f _stmt = deleteMessagesByThreadStatement.a();
        if (chatThreadId == null) {
          _stmt.i.bindNull(1);
        } else {
          _stmt.i.bindString(1, chatThreadId);
        }
        database.c();
        try {
          _stmt.e();
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.g();
          deleteMessagesByThreadStatement.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public p.s.g.a<Integer, MessageAndParticipant> messagesPagingSource(String chatThreadId) {
    // Status sorts ascending first, then newest created_at within each status. A row whose
    // created_at is NULL sorts after dated rows under DESC. A null id is passed straight to s with
    // no k() branch.
    final s_2 _statement = s_2.f("SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ", 1);
    int _argIndex = 1;
    _statement.s(_argIndex, chatThreadId);
    return new p.s.g.a<Integer, MessageAndParticipant>() {
      @Override
      public p.s.g a() {
        // The two table names let the paging source react to changes in either participants or
        // messages.
        return new MessageCursorConverter(this, database, _statement, true, "ParticipantEntity", "MessageEntity");
      }
    };
  }

  @Override
  public Object getMessageAndParticipant(String messageId,
      Continuation<? super MessageAndParticipant> continuation) {
    // A null messageId is bound as NULL. Because "= NULL" never matches, that call returns a null
    // result.
    final s_2 _statement = s_2.f("SELECT * FROM MessageEntity WHERE message_id = ?", 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.k(_argIndex);
    } else {
      _statement.s(_argIndex, messageId);
    }
    return p.u.c.b(database, true, new Callable<MessageAndParticipant>() {
      @Override
      public MessageAndParticipant call() throws Exception {
        database.c();
        try {
          // Stays null when the cursor has no rows, so callers get null for an unknown id instead
          // of an exception.
          MessageAndParticipant _result = null;
          final Cursor _cursor = p.u.a0.b.b(database, _statement, true, null);
          try {
            final int _cursorIndexOfMessageId = p.t.a.h(_cursor, "message_id");
            final int _cursorIndexOfChatThreadId = p.t.a.h(_cursor, "chat_thread_id");
            final int _cursorIndexOfContent = p.t.a.h(_cursor, "content");
            final int _cursorIndexOfCreatedAt = p.t.a.h(_cursor, "created_at");
            final int _cursorIndexOfAttachments = p.t.a.h(_cursor, "attachments");
            final int _cursorIndexOfStatus = p.t.a.h(_cursor, "status");
            final int _cursorIndexOfCreatedBy = p.t.a.h(_cursor, "created_by");
            final int _cursorIndexOfId = p.t.a.h(_cursor, "association_id");
            final int _cursorIndexOfTitle = p.t.a.h(_cursor, "title");
            final int _cursorIndexOfType = p.t.a.h(_cursor, "association_type");
            final p.e.a<String, ParticipantEntity> _collectionParticipant = new p.e.a<String, ParticipantEntity>();
            // First pass: gather the distinct created_by keys so all their participants load in
            // one query instead of one per row.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCreatedBy);
                _collectionParticipant.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the reading pass can start again from row 0.
            _cursor.moveToPosition(-1);
            fetchRelationshipParticipantEntity(_collectionParticipant);
            // Only the first row is read. message_id is expected to match at most one row.
            if (_cursor.moveToFirst()) {
              final MessageEntity _tmpMessageEntity;
              // When every column is NULL, no MessageEntity is built and the pair holds a null
              // message.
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
                _tmpAttachments = converters.parseAttachments(_tmp);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpCreatedBy;
                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                final AssociationEntity _tmpAssociation;
                // The association exists only when at least one of its three columns is non-null.
                // This mirrors the three NULL binds on insert.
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
                // If created_by has no matching ParticipantEntity, the lookup yields null, and the
                // message is returned without a participant.
                _tmpParticipant_1 = _collectionParticipant.get(_tmpKey_1);
              }
              _result = new MessageAndParticipant(_tmpMessageEntity,_tmpParticipant_1);
            }
            database.l();
            return _result;
          } finally {
            _cursor.close();
            // This statement serves one call only, so it is released here together with the
            // cursor.
            _statement.w();
          }
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public n.a.j2.c<List<MessageAndParticipant>> observeMessagesAndParticipants(String chatThreadId) {
    // Only status '1' rows are emitted, newest first. The query reruns whenever ParticipantEntity
    // or MessageEntity changes, as listed below.
    final s_2 _statement = s_2.f("SELECT * FROM MessageEntity WHERE chat_thread_id == ? and status == '1' ORDER BY created_at DESC", 1);
    int _argIndex = 1;
    if (chatThreadId == null) {
      _statement.k(_argIndex);
    } else {
      _statement.s(_argIndex, chatThreadId);
    }
    return p.u.c.a(database, true, new String[]{"ParticipantEntity","MessageEntity"}, new Callable<List<MessageAndParticipant>>() {
      @Override
      public List<MessageAndParticipant> call() throws Exception {
        database.c();
        try {
          final Cursor _cursor = p.u.a0.b.b(database, _statement, true, null);
          try {
            final int _cursorIndexOfMessageId = p.t.a.h(_cursor, "message_id");
            final int _cursorIndexOfChatThreadId = p.t.a.h(_cursor, "chat_thread_id");
            final int _cursorIndexOfContent = p.t.a.h(_cursor, "content");
            final int _cursorIndexOfCreatedAt = p.t.a.h(_cursor, "created_at");
            final int _cursorIndexOfAttachments = p.t.a.h(_cursor, "attachments");
            final int _cursorIndexOfStatus = p.t.a.h(_cursor, "status");
            final int _cursorIndexOfCreatedBy = p.t.a.h(_cursor, "created_by");
            final int _cursorIndexOfId = p.t.a.h(_cursor, "association_id");
            final int _cursorIndexOfTitle = p.t.a.h(_cursor, "title");
            final int _cursorIndexOfType = p.t.a.h(_cursor, "association_type");
            final p.e.a<String, ParticipantEntity> _collectionParticipant = new p.e.a<String, ParticipantEntity>();
            // The same two-pass scheme as getMessageAndParticipant. Keys are collected first, then
            // one participant fetch runs for the whole list.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCreatedBy);
                _collectionParticipant.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            fetchRelationshipParticipantEntity(_collectionParticipant);
            // Sized to the row count so the list does not grow while rows are added.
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
                _tmpAttachments = converters.parseAttachments(_tmp);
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
                _tmpParticipant_1 = _collectionParticipant.get(_tmpKey_1);
              }
              _item = new MessageAndParticipant(_tmpMessageEntity,_tmpParticipant_1);
              _tmpList.add(_item);
            }
            database.l();
            return _tmpList;
          } finally {
            _cursor.close();
          }
        } finally {
          database.g();
        }
      }

      // The statement is reused on every rerun of the query, so it is released only when this
      // callable is finalized, not after each run.
      @Override
      public void finalize() {
        _statement.w();
      }
    });
  }

  /**
   * Fills the values of _map in place from ParticipantEntity, keyed by participant_id. Keys with
   * no stored participant keep a null value.
   */
  public final void fetchRelationshipParticipantEntity(
      final p.e.a<String, ParticipantEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of at most 999 bound parameters per query. For
    // example, 2100 keys run as batches of 999, 999 and 102.
    if (_map.k > 999) {
      p.e.a<String, ParticipantEntity> _tmpInnerMap = new p.e.a<String, ParticipantEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.k;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.h(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each batch is filled by the recursive call and then merged back, overwriting the null
          // placeholders in _map.
          fetchRelationshipParticipantEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new p.e.a<String, ParticipantEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. When the count is an exact multiple of 999, _tmpIndex is 0
      // here and no empty query is issued.
      if (_tmpIndex > 0) {
        fetchRelationshipParticipantEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `participant_id`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`student_id` FROM `ParticipantEntity` WHERE `participant_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, so the IN list always has as many entries as the arguments
    // bound below.
    p.u.a0.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0  + _inputSize;
    final s_2 _stmt = s_2.f(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in key-set order, starting at index 1, matching the placeholders in
    // order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.k(_argIndex);
      } else {
        _stmt.s(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = p.u.a0.b.b(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = p.t.a.g(_cursor, "participant_id");
      // If the result has no participant_id column, no rows can be matched, so every value stays
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId_1 = p.t.a.g(_cursor, "participant_id");
      final int _cursorIndexOfFirstName = p.t.a.g(_cursor, "first_name");
      final int _cursorIndexOfLastName = p.t.a.g(_cursor, "last_name");
      final int _cursorIndexOfEmail = p.t.a.g(_cursor, "email");
      final int _cursorIndexOfAvatarUrl = p.t.a.g(_cursor, "avatar_url");
      final int _cursorIndexOfType = p.t.a.g(_cursor, "type");
      final int _cursorIndexOfStudentId = p.t.a.g(_cursor, "student_id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows are stored only for keys that were requested. Any other row is ignored.
          if (_map.containsKey(_tmpKey)) {
            final ParticipantEntity _item_1;
            final String _tmpId;
            // g() can return -1 for a column missing from the result. Each field then falls back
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
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
