/*
 * Room's implementation of MessageThreadDB. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and validates three tables at schema version 3, and writes an identity
 * hash into room_master_table. RoomOpenHelper compares that stored hash with the two strings
 * passed to it when the file is opened. createInvalidationTracker names the same three tables so
 * that observers of them are told about writes. onOpen stores the open database and starts the
 * tracker before any registered callback runs. clearAllTables empties the tables in one
 * transaction, and getMessageDao lazily creates one RoomMessageDao that every caller shares.
 */
package com.branelor.rooms.message_thread.provider.repository.local;

import android.content.Context;

import app.chat.db.dao.ChatRepository;
import app.chat.db.dao.RoomMessageDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Opens message_thread_db (schema version 3) with the three tables RoomMessageDao reads and writes:
 * messages, participants and the participant-to-thread links; lazily creates that DAO.
 */
public final class MessageThreadDB_Impl extends MessageThreadDB {
  /**
   * volatile lets the unlocked read in getMessageDao see a DAO that another thread has fully
   * constructed, and not a half-published one.
   */
  public volatile ChatRepository messageDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The table names
    // must match the CREATE TABLE names exactly, or writes to a table would not notify observers.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageEntity", "ParticipantEntity", "ParticipantChatThreadEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 3 is the schema version. A file stored at another version goes through the configured
    // migrations, with onPreMigrate and onPostMigrate around them and onValidateSchema checking
    // the result.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // message_id is the only key. attachments, association_id, title and association_type
        // allow NULL, and these flags must match the notNull arguments in onValidateSchema or
        // every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`message_id` TEXT NOT NULL, `chat_thread_id` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `attachments` TEXT, `status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `association_id` TEXT, `title` TEXT, `association_type` TEXT, PRIMARY KEY(`message_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantEntity` (`participant_id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `type` TEXT NOT NULL, `student_id` TEXT, PRIMARY KEY(`participant_id`))");
        // The two-column key allows one row per thread and participant pair, so inserting the same
        // pair twice violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantChatThreadEntity` (`chat_thread` TEXT NOT NULL, `participant` TEXT NOT NULL, PRIMARY KEY(`chat_thread`, `participant`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. This hash must equal the first
        // hash given to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1f0c6b9a7e4e2f8b3c1a0d9e8f7a6b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ParticipantEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ParticipantChatThreadEntity`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before the callbacks run, so a callback
        // that queries sees a working instance.
        MessageThreadDB_Impl.this.mDatabase = _db;
        MessageThreadDB_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callback was added. An index loop walks the list without an
        // iterator.
        if (MessageThreadDB_Impl.this.mCallbacks != null) {
          int _size = MessageThreadDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MessageThreadDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before the migration runs. onPostMigrate has nothing to
        // restore because no FTS tables are declared.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The Column arguments are name, type, notNull, position in the primary key (0 means not
        // in the key), default value, and where the column came from. message_id at position 1
        // matches PRIMARY KEY(`message_id`).
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(10);
        _columnsMessages.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
        _columnsMessages.put("chat_thread_id", new TableInfo.Column("chat_thread_id", "TEXT", true, 0, null, 1));
        _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsMessages.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
        _columnsMessages.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        _columnsMessages.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, 1));
        _columnsMessages.put("association_id", new TableInfo.Column("association_id", "TEXT", false, 0, null, 1));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMessages.put("association_type", new TableInfo.Column("association_type", "TEXT", false, 0, null, 1));
        final TableInfo _infoMessages = new TableInfo("MessageEntity", _columnsMessages, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read reads the file's actual schema. Any column, type, nullability or key
        // position that differs makes equals fail. The first table that differs returns false with
        // both schemas in the message, and later tables are not checked.
        final TableInfo _existingMessages = TableInfo.read(_db, "MessageEntity");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageEntity(app.chat.db.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsParticipants = new HashMap<String, TableInfo.Column>(7);
        _columnsParticipants.put("participant_id", new TableInfo.Column("participant_id", "TEXT", true, 1, null, 1));
        _columnsParticipants.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsParticipants.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsParticipants.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsParticipants.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
        _columnsParticipants.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsParticipants.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, 1));
        final TableInfo _infoParticipants = new TableInfo("ParticipantEntity", _columnsParticipants, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingParticipants = TableInfo.read(_db, "ParticipantEntity");
        if (! _infoParticipants.equals(_existingParticipants)) {
          return new RoomOpenHelper.ValidationResult(false, "ParticipantEntity(app.chat.db.entity.ParticipantEntity).\n"
                  + " Expected:\n" + _infoParticipants + "\n"
                  + " Found:\n" + _existingParticipants);
        }
        final HashMap<String, TableInfo.Column> _columnsLinks = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 follow the order in PRIMARY KEY(`chat_thread`, `participant`);
        // swapping them would fail validation.
        _columnsLinks.put("chat_thread", new TableInfo.Column("chat_thread", "TEXT", true, 1, null, 1));
        _columnsLinks.put("participant", new TableInfo.Column("participant", "TEXT", true, 2, null, 1));
        final TableInfo _infoLinks = new TableInfo("ParticipantChatThreadEntity", _columnsLinks, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLinks = TableInfo.read(_db, "ParticipantChatThreadEntity");
        if (! _infoLinks.equals(_existingLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "ParticipantChatThreadEntity(app.chat.db.entity.ParticipantChatThreadEntity).\n"
                  + " Expected:\n" + _infoLinks + "\n"
                  + " Found:\n" + _existingLinks);
        }
        // This is reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1f0c6b9a7e4e2f8b3c1a0d9e8f7a6b", "b6a7f8e9d0a1c3b8f2e4e7a9b6c0f1d5");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is required, but _name may be null, which SupportSQLiteOpenHelper treats as an
    // in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the three deletes in one transaction means they commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageEntity`");
      _db.execSQL("DELETE FROM `ParticipantEntity`");
      _db.execSQL("DELETE FROM `ParticipantChatThreadEntity`");
      super.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, endTransaction rolls the deletes back. The
      // checkpoint then moves the write-ahead log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatRepository getMessageDao() {
    // The fast path reads without a lock once the DAO exists.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized (this) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one RoomMessageDao.
        if (messageDao == null) {
          messageDao = new RoomMessageDao(this);
        }
        return messageDao;
      }
    }
  }
}
