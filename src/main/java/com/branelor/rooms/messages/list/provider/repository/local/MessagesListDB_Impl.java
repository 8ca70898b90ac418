package com.branelor.rooms.messages.list.provider.repository.local;

import android.content.Context;

import app.chat.dao.ChatDao;
import app.chat.dao.ChatDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import p.u.j;
import p.u.r_2;

/**
 * Builds and opens the SQLite database that holds the single chats table, and lazily creates its
 * DAO.
 */
public final class MessagesListDB_Impl extends MessagesListDB {
  /**
   * This is volatile so that the double-checked locking in messagesDao publishes a fully built DAO
   * to other threads.
   */
  public volatile ChatDao chatDao;

  @Override
  public j e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // chats is the only table passed to the tracker, and there are no views or shadow tables.
    return new j(this, _shadowTablesMap, _viewTables, "chats");
  }

  @Override
  public p.w.a.c f(final p.u.d_2 configuration) {
    // The identity hash passed below must equal the one written into room_master_table on create;
    // if they differ, the stored schema is treated as not matching.
    final r_2 _openCallback = new r_2(configuration, new r_2.a(1) {
      @Override
      public void a(final p.w.a.b _db) {
        ((p.w.a.f.a) _db).i.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `term_id` TEXT NOT NULL, `class_id` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `attachment_count` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `participants_id` TEXT NOT NULL, `participants_avatar` TEXT NOT NULL, `participant_names` TEXT NOT NULL, `last_message_send_at` TEXT NOT NULL, `unread_messages` INTEGER NOT NULL, `chat_type` TEXT NOT NULL, `total_participants` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((p.w.a.f.a) _db).i.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((p.w.a.f.a) _db).i.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0911e0bed8c7aa3b1e1c923db4cf9ef')");
      }

      @Override
      public void b(final p.w.a.b _db) {
        ((p.w.a.f.a) _db).i.execSQL("DROP TABLE IF EXISTS `chats`");
        // These loops only null-check each registered callback and never call it on destructive
        // drop or on create.
        if (MessagesListDB_Impl.this.h != null) {
          int _size = MessagesListDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(MessagesListDB_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(final p.w.a.b _db) {
        if (MessagesListDB_Impl.this.h != null) {
          int _size = MessagesListDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(MessagesListDB_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(final p.w.a.b _db) {
        // The opened handle is stored and init runs before callbacks are notified, so callbacks
        // see a ready database.
        MessagesListDB_Impl.this.a_4 = _db;
        MessagesListDB_Impl.this.i(_db);
        if (MessagesListDB_Impl.this.h != null) {
          int _size = MessagesListDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            MessagesListDB_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(final p.w.a.b _db) {
      }

      @Override
      public void f(final p.w.a.b _db) {
        // Runs before migration, using the open database.
        p.u.a0.b.a(_db);
      }

      @Override
      public r_2.b g(final p.w.a.b _db) {
        // Each entry is the column name, type, NOT NULL flag, primary-key position (1 only for id,
        // 0 for the rest), default value and a trailing 1. The capacity of 14 matches the 14
        // columns in the CREATE statement.
        final HashMap<String, p.u.a0.d_2.a> _columnsChats = new HashMap<String, p.u.a0.d_2.a>(14);
        _columnsChats.put("id", new p.u.a0.d_2.a("id", "TEXT", true, 1, null, 1));
        _columnsChats.put("term_id", new p.u.a0.d_2.a("term_id", "TEXT", true, 0, null, 1));
        _columnsChats.put("class_id", new p.u.a0.d_2.a("class_id", "TEXT", true, 0, null, 1));
        _columnsChats.put("channel", new p.u.a0.d_2.a("channel", "TEXT", true, 0, null, 1));
        _columnsChats.put("title", new p.u.a0.d_2.a("title", "TEXT", true, 0, null, 1));
        _columnsChats.put("attachment_count", new p.u.a0.d_2.a("attachment_count", "INTEGER", true, 0, null, 1));
        _columnsChats.put("last_message_content", new p.u.a0.d_2.a("last_message_content", "TEXT", true, 0, null, 1));
        _columnsChats.put("participants_id", new p.u.a0.d_2.a("participants_id", "TEXT", true, 0, null, 1));
        _columnsChats.put("participants_avatar", new p.u.a0.d_2.a("participants_avatar", "TEXT", true, 0, null, 1));
        _columnsChats.put("participant_names", new p.u.a0.d_2.a("participant_names", "TEXT", true, 0, null, 1));
        _columnsChats.put("last_message_send_at", new p.u.a0.d_2.a("last_message_send_at", "TEXT", true, 0, null, 1));
        _columnsChats.put("unread_messages", new p.u.a0.d_2.a("unread_messages", "INTEGER", true, 0, null, 1));
        _columnsChats.put("chat_type", new p.u.a0.d_2.a("chat_type", "TEXT", true, 0, null, 1));
        _columnsChats.put("total_participants", new p.u.a0.d_2.a("total_participants", "INTEGER", true, 0, null, 1));
        final HashSet<p.u.a0.d_2.b> _foreignKeysChats = new HashSet<p.u.a0.d_2.b>(0);
        final HashSet<p.u.a0.d_2.d_3> _indicesChats = new HashSet<p.u.a0.d_2.d_3>(0);
        final p.u.a0.d_2 _infoChats = new p.u.a0.d_2("chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final p.u.a0.d_2 _existingChats = p.u.a0.d_2.a(_db, "chats");
        // The declared schema is compared with what SQLite reports for chats; any difference in
        // columns, keys or indices fails validation and the message shows both versions.
        if (! _infoChats.equals(_existingChats)) {
          return new r_2.b(false, "chats(com.branelor.rooms.messages.list.provider.repository.local.entity.ChatEntity).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        return new r_2.b(true, null);
      }
    }, "c0911e0bed8c7aa3b1e1c923db4cf9ef", "36c5b2bd9e2fdfd8afac806de0f6df1a");
    // Only the context is required; a null name is passed through unchanged.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final p.w.a.c.b _sqliteConfig = new p.w.a.c.b(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public ChatDao messagesDao() {
    // The fast path reads the volatile field without locking, and the lock is taken only while the
    // DAO is still null.
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock so that two threads racing past the first
        // check create just one ChatDaoImpl.
        if(chatDao == null) {
          chatDao = new ChatDaoImpl(this);
        }
        return chatDao;
      }
    }
  }
}
