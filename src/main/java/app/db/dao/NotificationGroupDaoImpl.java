/*
 * Stores and reads notification group rows (id, name, checked flag, org id) in one SQLite table
 * through a Room database. The constructor builds one insertion adapter and three reusable shared
 * statements. The write methods borrow one of these, bind the id argument if the SQL has one, run
 * it in a transaction and hand the statement back. The read methods build a query per call and map
 * each cursor row to an entity, with the checked flag stored as 0 or 1. They return the result
 * once, or through a Flow that re-runs when the table changes.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.entity.NotificationGroupEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for NotificationGroupEntity rows. Every method runs its SQL inside a Callable handed
 * to CoroutinesRoom.createFlow or execute, so the work happens off the caller; the boolean passed
 * to execute is true for writes and false for reads.
 */
public final class NotificationGroupDaoImpl implements NotificationGroupDao {

    /**
     * The database that every statement, query and transaction in the class runs against; the
     * adapter and the shared statements are tied to it in the constructor.
     */
    public final RoomDatabase database;
    
    /**
     * Uses INSERT OR IGNORE, so an entity whose key already exists is skipped rather than
     * replacing the stored row.
     */
    public final EntityInsertionAdapter<NotificationGroupEntity> __insertionAdapterOfNotificationGroupEntity;

    
    /**
     * Shared statement that sets isChecked to 1 for one id; deleteGroup is the method that borrows
     * it.
     */
    public final SharedSQLiteStatement __preparedStmtOfCheck;

    
    /**
     * Shared statement that sets isChecked to 0 for one id; deleteGroupsByOrg is the method that
     * borrows it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUncheck;

    
    /**
     * Shared statement with no arguments that removes every row of the table; deleteAllGroups
     * borrows it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NotificationGroupDaoImpl(RoomDatabase __db) {
        this.database = __db;
        
        new AtomicBoolean(false);
        // Bind positions follow the column list in the INSERT text: 1 id, 2 name, 3 isChecked, 4
        // org_id. Reordering either the SQL or the bind calls without the other writes values into
        // the wrong columns.
        this.__insertionAdapterOfNotificationGroupEntity = new EntityInsertionAdapter<NotificationGroupEntity>(__db) {
            
            
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `NotificationGroupEntity` (`id`,`name`,`isChecked`,`org_id`) VALUES (?,?,?,?)";
            }

            
            
            @Override
            public void bind(SupportSQLiteStatement __stmt,
                            NotificationGroupEntity value) {
                __stmt.bindLong(1, value.id);
                // A null name is bound as SQL NULL because bindString does not accept null.
                if (value.name == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.name);
                }
                // SQLite has no boolean type, so the flag is written as 1 for true and 0 for
                // false; the readers below turn any nonzero value back into true.
                final int _tmp = value.isChecked ? 1 : 0;
                __stmt.bindLong(3, _tmp);
                __stmt.bindLong(4, value.orgId);
            }
        };
        
        new AtomicBoolean(false);
        // A SharedSQLiteStatement compiles its SQL once and hands out the same statement on
        // acquire while it is free, so each acquire needs a matching release.
        this.__preparedStmtOfCheck = new SharedSQLiteStatement(__db) {
            
            
            @Override
            public String createQuery() {
                return "UPDATE NotificationGroupEntity SET isChecked = 1 WHERE id = ?";
            }
        };
        
        this.__preparedStmtOfUncheck = new SharedSQLiteStatement(__db) {
            
            
            @Override
            public String createQuery() {
                return "UPDATE NotificationGroupEntity SET isChecked = 0 WHERE id = ?";
            }
        };
        
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            
            
            @Override
            public String createQuery() {
                return "DELETE FROM NotificationGroupEntity";
            }
        };
    }

    @Override
    public Object insertGroups(final List<NotificationGroupEntity> groups,
                                                   Continuation<? super List<Long>> $completion) {
        // The insert runs between beginTransaction() and setTransactionSuccessful(), with
        // endTransaction() in finally. If the adapter throws, setTransactionSuccessful() is never
        // reached and endTransaction() ends it without committing, so a partial batch is not kept.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns one row id per entity in list order, so two new groups give a list
                    // of two ids. An empty input list gives an empty result.
                    final List<Long> _result = __insertionAdapterOfNotificationGroupEntity.insertAndReturnIdsList(groups);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the shared UPDATE that sets isChecked = 1 on the row whose id equals groupId. No row is
     * removed, and an id with no matching row changes nothing and still completes normally.
     */
    @Override
    public Object deleteGroup(final long groupId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is borrowed from the shared SharedSQLiteStatement holder and must go
                // back through release(_stmt) in finally; otherwise later check calls cannot reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfCheck.acquire();
                // Index 1 is the only placeholder in the UPDATE. It is bound before the
                // transaction opens, because the value does not depend on database state.
                _stmt.bindLong(1, groupId);
                database.beginTransaction();
                try {
                    // The count of changed rows returned here is discarded, so callers cannot tell
                    // whether any row matched.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    __preparedStmtOfCheck.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getGroups(Continuation<? super List<NotificationGroupEntity>> $completion) {
        // The query has no arguments, hence the count 0. The statement is released with release()
        // after the single read, so it must not be reused once this call completes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity", 0);
        return CoroutinesRoom.execute(database, false, new Callable<List<NotificationGroupEntity>>() {
            @Override
            public List<NotificationGroupEntity> call() throws Exception {
                // The false argument returns the cursor without copying it first, and the null
                // means no cancellation signal is attached.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is missing, so a renamed column
                    // fails here rather than reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    final List<NotificationGroupEntity> _result = new ArrayList<NotificationGroupEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationGroupEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        // The name comes back as null for rows where it was stored as NULL.
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final boolean _tmpIsChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                        // Any nonzero stored value reads as true; for example, 1 gives true and 0
                        // gives false.
                        _tmpIsChecked = _tmp != 0;
                        final long _tmpOrgId;
                        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        _item = new NotificationGroupEntity(_tmpId,_tmpName,_tmpIsChecked,_tmpOrgId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and the statement are both freed in finally, so an exception
                    // thrown while mapping a row still releases them.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<NotificationGroupEntity>> observeGroups() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity", 0);
        // The table-name array tells Room which table to watch; each change to
        // NotificationGroupEntity re-runs the callable and emits a fresh full list. The false
        // means the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] {
                "NotificationGroupEntity"
        }, new Callable<List<NotificationGroupEntity>>() {
            @Override
            public List<NotificationGroupEntity> call() throws Exception {
                // Row mapping matches getGroups: columns are looked up by name and the 0/1 flag is
                // turned back into a boolean.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
                    final List<NotificationGroupEntity> _result = new ArrayList<NotificationGroupEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationGroupEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final boolean _tmpIsChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                        _tmpIsChecked = _tmp != 0;
                        final long _tmpOrgId;
                        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        _item = new NotificationGroupEntity(_tmpId,_tmpName,_tmpIsChecked,_tmpOrgId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired so the next
                    // emission can run it again.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Removes every row in one transaction. Observers of observeGroups then receive an empty list.
     */
    @Override
    public Object deleteAllGroups(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the shared UPDATE that sets isChecked = 0 on the row whose id equals the argument. The
     * value is compared with id, not org_id, and no row is deleted.
     */
    @Override
    public Object deleteGroupsByOrg(final long groupId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This pairs with release in finally, so the shared uncheck statement is returned
                // even if the update throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUncheck.acquire();
                _stmt.bindLong(1, groupId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    __preparedStmtOfUncheck.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns the entity with the given id, or null when the table has no such row.
     */
    @Override
    public Object getGroupById(final long id, Continuation<? super NotificationGroupEntity> $completion) {
        final String _sql = "SELECT * FROM NotificationGroupEntity WHERE id = ?";
        // The 1 is the number of bind arguments. The id is bound here on the calling thread,
        // before the callable that runs the query is handed off.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.execute(database, false, new Callable<NotificationGroupEntity>() {
            @Override
            public NotificationGroupEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
                    final NotificationGroupEntity _result;
                    // Only the first row of the cursor is read; any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final boolean _tmpIsChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                        _tmpIsChecked = _tmp != 0;
                        final long _tmpOrgId;
                        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        _result = new NotificationGroupEntity(_tmpId,_tmpName,_tmpIsChecked,_tmpOrgId);
                    } else {
                        // With no matching row the result is null, so callers have to handle a
                        // missing group.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement serves this single query, so it is released right after the
                    // cursor is closed.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
