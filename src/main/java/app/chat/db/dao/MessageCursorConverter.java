/*
 * Turns rows from a paged message query into message-and-author pairs. Room's limit-offset data
 * source feeds each loaded page to convertRows, which reads the cursor twice. The first pass
 * collects the distinct created_by keys. It then hands that map to the DAO, through the factory's
 * outer reference, to load participants. The second pass builds one MessageAndParticipant per row.
 * Attachment JSON is decoded through the DAO's converters, so the factory must belong to a live
 * DAO before any page loads.
 */
package app.chat.db.dao;

import android.database.Cursor;

import app.chat.db.entity.MessageAndParticipant;
import app.chat.db.entity.ParticipantEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageCursorConverter extends androidx.room.paging.LimitOffsetDataSource<app.chat.db.entity.MessageAndParticipant> {
  /**
   * Gives access to the DAO instance, through this$0, for its participant loader and type
   * converters.
   */
  public final MessageDao_Impl.MessagesDataSourceFactory dataSourceFactory;

  /**
   * The query, table names and transaction flag pass straight to Room's data source, which runs
   * the paged query; this class only converts the rows.
   */
  public MessageCursorConverter(MessageDao_Impl.MessagesDataSourceFactory dataSourceFactory, androidx.room.RoomDatabase __db, androidx.room.RoomSQLiteQuery __fetchStatement, boolean __inTransaction, String... __tableNames) {
    super(__db,__fetchStatement,__inTransaction,__tableNames);
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public List<MessageAndParticipant> convertRows(Cursor cursor) {
    // Column indexes are looked up once per page, and a missing column throws before any row is
    // read.
    final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
    final int _cursorIndexOfChatThreadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chat_thread_id");
    final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfCreatedBy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
    final int _cursorIndexOfAssociationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "association_id");
    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfAssociationType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "association_type");
    // Keys are distinct, so rows by the same author share one entry: created_by values "a", "b",
    // "a" give two keys. Values start as null and stay null for any key the loader does not fill.
    final androidx.collection.ArrayMap<String, app.chat.db.entity.ParticipantEntity> _collectionParticipant = new androidx.collection.ArrayMap<String, ParticipantEntity>();
    while (cursor.moveToNext()) {
      if (!cursor.isNull(_cursorIndexOfCreatedBy)) {
        final String _tmpKey;
        _tmpKey = cursor.getString(_cursorIndexOfCreatedBy);
        _collectionParticipant.put(_tmpKey, null);
      }
    }
    // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0;
    // without it the second loop would see no rows.
    cursor.moveToPosition(-1);
    this.dataSourceFactory.this$0.fetchRelationshipParticipantEntity(_collectionParticipant);
    // Sized to the row count, since every row adds exactly one pair, even when both of its parts
    // are null.
    final List<app.chat.db.entity.MessageAndParticipant> _result = new ArrayList<app.chat.db.entity.MessageAndParticipant>(cursor.getCount());
    while(cursor.moveToNext()) {
      final app.chat.db.entity.MessageEntity _tmpMessage;
      // The message is null only when all ten columns are null, as in a join row with no message;
      // any single non-null column builds a full entity.
      if (! (cursor.isNull(_cursorIndexOfMessageId) && cursor.isNull(_cursorIndexOfChatThreadId) && cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfAttachments) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfCreatedBy) && cursor.isNull(_cursorIndexOfAssociationId) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfAssociationType))) {
        final String _tmpMessageId;
        _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
        final String _tmpChatThreadId;
        _tmpChatThreadId = cursor.getString(_cursorIndexOfChatThreadId);
        final String _tmpContent;
        _tmpContent = cursor.getString(_cursorIndexOfContent);
        final String _tmpCreatedAt;
        _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmp;
        _tmp = cursor.getString(_cursorIndexOfAttachments);
        final List<app.chat.db.entity.AttachmentEntity> _tmpAttachments;
        // Attachments are stored as JSON text in one column and become a list here.
        _tmpAttachments = this.dataSourceFactory.this$0.converters.jsonToAttachmentList(_tmp);
        final int _tmpStatus;
        _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
        final String _tmpCreatedBy;
        _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
        final app.chat.db.entity.AssociationEntity _tmpAssociation;
        // Same rule for the nested association: null only when its id, title and type are all
        // null.
        if (! (cursor.isNull(_cursorIndexOfAssociationId) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfAssociationType))) {
          final String _tmpId;
          _tmpId = cursor.getString(_cursorIndexOfAssociationId);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          final String _tmpType;
          _tmpType = cursor.getString(_cursorIndexOfAssociationType);
          _tmpAssociation = new app.chat.db.entity.AssociationEntity(_tmpId,_tmpTitle,_tmpType);
        }  else  {
          _tmpAssociation = null;
        }
        _tmpMessage = new app.chat.db.entity.MessageEntity(_tmpMessageId,_tmpChatThreadId,_tmpContent,_tmpCreatedAt,_tmpAttachments,_tmpAssociation,_tmpStatus,_tmpCreatedBy);
      }  else  {
        _tmpMessage = null;
      }
      final app.chat.db.entity.ParticipantEntity _tmpParticipant;
      // A null created_by gives a null participant, and so does a key the loader left unfilled,
      // because get returns the stored null.
      if (!cursor.isNull(_cursorIndexOfCreatedBy)) {
        final String _tmpKey_1;
        _tmpKey_1 = cursor.getString(_cursorIndexOfCreatedBy);
        _tmpParticipant = _collectionParticipant.get(_tmpKey_1);
      }  else  {
        _tmpParticipant = null;
      }
      _result.add(new MessageAndParticipant(_tmpMessage,_tmpParticipant));
    }
    return _result;
  }
}
