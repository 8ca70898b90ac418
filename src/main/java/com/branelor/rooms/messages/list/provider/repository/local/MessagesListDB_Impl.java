/*
 * Implements a Room database holding a single table, chats, at schema version 1, and hands out one
 * shared ChatDao for it. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * opens and validates that table; the identity hash written into room_master_table on creation is
 * the same one handed to the helper, which compares the two when the database is opened. The
 * invalidation tracker is built to watch chats and is started in onOpen, after the open database
 * has been stored in mDatabase. clearAllTables empties chats in a transaction and then compacts
 * the file.
 */
package com.branelor.rooms.messages.list.provider.repository.local;

import android.content.Context;

import app.chat.dao.ChatDao;
import app.chat.dao.ChatDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MessagesListDB_Impl extends MessagesListDB {
  /**
   * Written only under the lock in messagesDao; volatile lets the unlocked first read see a DAO
   * that another thread has fully constructed.
   */
  public volatile ChatDao chatDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only chats is tracked, and there are no shadow tables or views, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version that RoomOpenHelper compares with the
    // stored database version when deciding whether to create or migrate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is a text primary key; this statement must match the
        // columns listed in onValidateSchema, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `term_id` TEXT NOT NULL, `class_id` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `attachment_count` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `participants_id` TEXT NOT NULL, `participants_avatar` TEXT NOT NULL, `participant_names` TEXT NOT NULL, `last_message_send_at` TEXT NOT NULL, `unread_messages` INTEGER NOT NULL, `chat_type` TEXT NOT NULL, `total_participants` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must stay equal to the first hash passed to RoomOpenHelper below,
        // because the two are compared when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0911e0bed8c7aa3b1e1c923db4cf9ef')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chats`");
        if (MessagesListDB_Impl.this.mCallbacks != null) {
          int _size = MessagesListDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(MessagesListDB_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (MessagesListDB_Impl.this.mCallbacks != null) {
          int _size = MessagesListDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(MessagesListDB_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker started before the registered
        // callbacks run, so those callbacks already see a working tracker.
        MessagesListDB_Impl.this.mDatabase = _db;
        MessagesListDB_Impl.this.internalInitInvalidationTracker(_db);
        if (MessagesListDB_Impl.this.mCallbacks != null) {
          int _size = MessagesListDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MessagesListDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration; this database defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The fourth Column argument is the column's position in the primary key, 1 for id and 0
        // for every other column; the map has 14 entries to match the 14 columns in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(14);
        _columnsChats.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChats.put("term_id", new TableInfo.Column("term_id", "TEXT", true, 0, null, 1));
        _columnsChats.put("class_id", new TableInfo.Column("class_id", "TEXT", true, 0, null, 1));
        _columnsChats.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, 1));
        _columnsChats.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsChats.put("attachment_count", new TableInfo.Column("attachment_count", "INTEGER", true, 0, null, 1));
        _columnsChats.put("last_message_content", new TableInfo.Column("last_message_content", "TEXT", true, 0, null, 1));
        _columnsChats.put("participants_id", new TableInfo.Column("participants_id", "TEXT", true, 0, null, 1));
        _columnsChats.put("participants_avatar", new TableInfo.Column("participants_avatar", "TEXT", true, 0, null, 1));
        _columnsChats.put("participant_names", new TableInfo.Column("participant_names", "TEXT", true, 0, null, 1));
        _columnsChats.put("last_message_send_at", new TableInfo.Column("last_message_send_at", "TEXT", true, 0, null, 1));
        _columnsChats.put("unread_messages", new TableInfo.Column("unread_messages", "INTEGER", true, 0, null, 1));
        _columnsChats.put("chat_type", new TableInfo.Column("chat_type", "TEXT", true, 0, null, 1));
        _columnsChats.put("total_participants", new TableInfo.Column("total_participants", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(_db, "chats");
        // Compares the expected description with the one read from the live database; on a
        // mismatch the message lists both, Expected and then Found.
        if (! _infoChats.equals(_existingChats)) {
          return new RoomOpenHelper.ValidationResult(false, "chats(com.branelor.rooms.messages.list.provider.repository.local.entity.ChatEntity).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0911e0bed8c7aa3b1e1c923db4cf9ef", "36c5b2bd9e2fdfd8afac806de0f6df1a");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only the context is checked here; the name is passed on as it is.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Runs only off the main thread, since deleting rows and vacuuming block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chats`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the DELETE throws; without setTransactionSuccessful having
      // run, the delete is rolled back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // The checkpoint flushes the write-ahead log into the main file, and VACUUM runs only when
      // no outer transaction is still open, because SQLite cannot vacuum inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatDao messagesDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock makes two racing threads share one ChatDaoImpl.
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatDaoImpl(this);
        }
        return chatDao;
      }
    }
  }
}
