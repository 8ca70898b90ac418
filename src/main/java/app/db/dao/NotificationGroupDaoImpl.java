package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.entity.NotificationGroupEntity;
import p.u.c;
import p.u.f;
import p.u.k;
import p.u.s_2;
import p.u.v_2;

import t.n_2;
import t.r.d_2;

/**
 * Data access for NotificationGroupEntity rows. Every method runs its SQL inside a Callable handed
 * to c.a or c.b, so the work happens off the caller; the boolean passed to c.b is true for writes
 * and false for reads.
 */
public final class NotificationGroupDaoImpl implements NotificationGroupDao {

    public final k database;
    
    public final f<NotificationGroupEntity> __insertionAdapterOfNotificationGroupEntity;

    
    public final v_2 __preparedStmtOfCheck;

    
    public final v_2 __preparedStmtOfUncheck;

    
    public final v_2 __preparedStmtOfDeleteAll;

    public NotificationGroupDaoImpl(k __db) {
        this.database = __db;
        
        new AtomicBoolean(false);
        this.__insertionAdapterOfNotificationGroupEntity = new f<NotificationGroupEntity>(__db) {
            
            
            @Override
            public String b() {
                // OR IGNORE means a row whose key already exists is skipped rather than replaced,
                // so inserting a group again does not reset its isChecked flag.
                return "INSERT OR IGNORE INTO `NotificationGroupEntity` (`id`,`name`,`isChecked`,`org_id`) VALUES (?,?,?,?)";
            }

            
            
            // Binds in the column order of the INSERT above: id, name, isChecked, org_id.
            // Reordering either side without the other writes values into the wrong columns.
            @Override
            public void d(p.w.a.f.f __stmt,
                            NotificationGroupEntity value) {
                __stmt.i.bindLong(1, value.id);
                // A null name is bound as SQL NULL, since bindString does not accept null.
                if (value.name == null) {
                    __stmt.i.bindNull(2);
                } else {
                    __stmt.i.bindString(2, value.name);
                }
                // isChecked is stored as an integer, 1 for true and 0 for false; the readers below
                // treat any non-zero value as true.
                final int _tmp = value.isChecked ? 1 : 0;
                __stmt.i.bindLong(3, _tmp);
                __stmt.i.bindLong(4, value.orgId);
            }
        };
        
        new AtomicBoolean(false);
        this.__preparedStmtOfCheck = new v_2(__db) {
            
            
            @Override
            public String b() {
                return "UPDATE NotificationGroupEntity SET isChecked = 1 WHERE id = ?";
            }
        };
        
        this.__preparedStmtOfUncheck = new v_2(__db) {
            
            
            @Override
            public String b() {
                return "UPDATE NotificationGroupEntity SET isChecked = 0 WHERE id = ?";
            }
        };
        
        this.__preparedStmtOfDeleteAll = new v_2(__db) {
            
            
            @Override
            public String b() {
                return "DELETE FROM NotificationGroupEntity";
            }
        };
    }

    @Override
    public Object insertAll(final List<? extends NotificationGroupEntity> groups,
                                                   d_2<? super List<Long>> $completion) {
        // The insert runs between c() and l(), with g() in finally. If the adapter throws, l() is
        // never reached and g() ends the transaction without committing, so a partial batch is not
        // kept.
        return c.b(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.c();
                try {
                    // Returns one id per input entity in list order. A row skipped by OR IGNORE
                    // comes back as -1 rather than its existing id.
                    final List<Long> _result = __insertionAdapterOfNotificationGroupEntity.h(groups);
                    database.l();
                    return _result;
                } finally {
                    database.g();
                }
            }
        }, $completion);
    }

    @Override
    public Object check(final long groupId, d_2<? super n_2> $completion) {
        return c.b(database, true, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                // The statement is borrowed from the shared v_2 holder and must go back through
                // c(_stmt) in finally; otherwise later check calls cannot reuse it.
                final p.w.a.f.f _stmt = __preparedStmtOfCheck.a();
                _stmt.i.bindLong(1, groupId);
                database.c();
                try {
                    // An id that matches no row updates nothing and is not reported as an error.
                    _stmt.e();
                    database.l();
                    return n_2.a;
                } finally {
                    database.g();
                    __preparedStmtOfCheck.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(d_2<? super List<NotificationGroupEntity>> $completion) {
        // The query has no arguments, hence the count 0. The statement is released with w() after
        // the single read, so it must not be reused once this call completes.
        final s_2 _statement = s_2.f("SELECT * FROM NotificationGroupEntity", 0);
        return c.b(database, false, new Callable<List<NotificationGroupEntity>>() {
            @Override
            public List<NotificationGroupEntity> call() throws Exception {
                final Cursor _cursor = p.u.a0.b.b(database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on column
                    // order in SELECT *.
                    final int _cursorIndexOfId = p.t.a.h(_cursor, "id");
                    final int _cursorIndexOfName = p.t.a.h(_cursor, "name");
                    final int _cursorIndexOfIsChecked = p.t.a.h(_cursor, "isChecked");
                    final int _cursorIndexOfOrgId = p.t.a.h(_cursor, "org_id");
                    // Pre-sizing from getCount() avoids regrowth; an empty table yields an empty
                    // list, never null.
                    final List<NotificationGroupEntity> _result = new ArrayList<NotificationGroupEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationGroupEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        // name may be null here, matching the NULL bound on insert.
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
                    _cursor.close();
                    _statement.w();
                }
            }
        }, $completion);
    }

    @Override
    public n.a.j2.c<List<NotificationGroupEntity>> observeAll() {
        final s_2 _statement = s_2.f("SELECT * FROM NotificationGroupEntity", 0);
        // Watching the NotificationGroupEntity table makes the callable run again after each
        // change to it, so every write above triggers a new list.
        return c.a(database, false, new String[] {
                "NotificationGroupEntity"
        }, new Callable<List<NotificationGroupEntity>>() {
            @Override
            public List<NotificationGroupEntity> call() throws Exception {
                final Cursor _cursor = p.u.a0.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = p.t.a.h(_cursor, "id");
                    final int _cursorIndexOfName = p.t.a.h(_cursor, "name");
                    final int _cursorIndexOfIsChecked = p.t.a.h(_cursor, "isChecked");
                    final int _cursorIndexOfOrgId = p.t.a.h(_cursor, "org_id");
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
                    // Unlike getAll, the statement is not released here, because the same query
                    // runs again on the next emission.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.w();
            }
        });
    }

    @Override
    public Object deleteAll(d_2<? super n_2> $completion) {
        return c.b(database, true, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                final p.w.a.f.f _stmt = __preparedStmtOfDeleteAll.a();
                database.c();
                try {
                    // Deletes every row without a WHERE clause. The next insertAll therefore
                    // starts from an empty table, and OR IGNORE skips nothing left over from
                    // before.
                    _stmt.e();
                    database.l();
                    return n_2.a;
                } finally {
                    database.g();
                    __preparedStmtOfDeleteAll.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object uncheck(final long groupId, d_2<? super n_2> $completion) {
        return c.b(database, true, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                // Same borrow-and-return pattern as check; only the value written to isChecked
                // differs.
                final p.w.a.f.f _stmt = __preparedStmtOfUncheck.a();
                _stmt.i.bindLong(1, groupId);
                database.c();
                try {
                    _stmt.e();
                    database.l();
                    return n_2.a;
                } finally {
                    database.g();
                    __preparedStmtOfUncheck.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final long id, d_2<? super NotificationGroupEntity> $completion) {
        final String _sql = "SELECT * FROM NotificationGroupEntity WHERE id = ?";
        // One bound argument, so the count is 1 and the id goes to index 1, since SQLite parameter
        // indexes start at 1.
        final s_2 _statement = s_2.f(_sql, 1);
        int _argIndex = 1;
        _statement.j(_argIndex, id);
        return c.b(database, false, new Callable<NotificationGroupEntity>() {
            @Override
            public NotificationGroupEntity call() throws Exception {
                final Cursor _cursor = p.u.a0.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = p.t.a.h(_cursor, "id");
                    final int _cursorIndexOfName = p.t.a.h(_cursor, "name");
                    final int _cursorIndexOfIsChecked = p.t.a.h(_cursor, "isChecked");
                    final int _cursorIndexOfOrgId = p.t.a.h(_cursor, "org_id");
                    final NotificationGroupEntity _result;
                    // Only the first row is read. id is the column the insert relies on for OR
                    // IGNORE, so at most one row is expected.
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
                        // A missing id gives null rather than an exception, so callers must handle
                        // a null result.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.w();
                }
            }
        }, $completion);
    }
}
