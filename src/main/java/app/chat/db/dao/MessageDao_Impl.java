package app.chat.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.chat.db.entity.MessageAndParticipant;

/**
 * Holds the paging factory that MessageCursorConverter is built with: this$0 is the DAO whose
 * participant lookup and attachment converter each page uses.
 */
public final class MessageDao_Impl {

  public static final class MessagesDataSourceFactory extends DataSource.Factory<Integer, MessageAndParticipant> {
    /**
     * Gives the converter the DAO's database, on which the statement runs and the tables are
     * observed.
     */
    public final RoomMessageDao this$0;

    public final RoomSQLiteQuery statement;

    public MessagesDataSourceFactory(RoomMessageDao dao, RoomSQLiteQuery statement) {
      this.this$0 = dao;
      this.statement = statement;
    }

    /**
     * Each call builds a new source. After a source is invalidated, paging calls create again and
     * reruns the same statement.
     */
    @Override
    public DataSource<Integer, MessageAndParticipant> create() {
      // Both tables are observed, so a new message or participant row reloads the page.
      return new MessageCursorConverter(this, this$0.database, statement, true, "ParticipantEntity", "MessageEntity");
    }
  }
}
