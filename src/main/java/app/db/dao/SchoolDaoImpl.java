/*
 * Room data access for schools, their sections and each section's filters, all on the RoomDatabase
 * in __db. Writes either bind entity fields into INSERT OR REPLACE adapters or run shared
 * UPDATE/DELETE statements, each inside a transaction through CoroutinesRoom.execute so suspend
 * callers receive the result. Reads build results in three levels: the schools query gathers
 * school ids, the section fetch loads sections for those ids and then the filters for those
 * sections, and the filled lists are attached to each school. Shared statements are acquired and
 * released in pairs around each use.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.FilterEntity;
import app.db.entity.SchoolEntity;
import app.db.entity.SchoolEntityInsert;
import app.db.entity.SchoolEntitySections;
import app.db.entity.SectionEntity;
import app.db.entity.SectionEntityInsert;
import app.db.entity.SectionFilterEntity;
import app.onboarding.SizeCollectorKt;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SchoolDaoImpl implements OrganizationDao {
  /**
   * Database shared by every adapter, statement and query here; public so DeleteAllSchoolsCallable
   * can open and close transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Binds all seven schools columns; a row that clashes on a unique key is replaced, not rejected.
   */
  public final EntityInsertionAdapter<SchoolEntity> __insertionAdapterOfSchoolEntity;

  /**
   * Binds all eight section columns with the same replace-on-conflict rule.
   */
  public final EntityInsertionAdapter<SectionEntity> __insertionAdapterOfSectionEntity;

  /**
   * Binds the four filter columns with the same replace-on-conflict rule.
   */
  public final EntityInsertionAdapter<FilterEntity> __insertionAdapterOfFilterEntity;

  /**
   * A SharedSQLiteStatement hands out one compiled query through acquire; each use here pairs
   * acquire with release in a finally block so the statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfCheckSchool;

  public final SharedSQLiteStatement __preparedStmtOfUncheckSchool;

  /**
   * Read by DeleteAllSchoolsCallable, which is why it is public.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSchools;

  /**
   * Only builds adapters and statements bound to __db; no SQL runs here.
   */
  public SchoolDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfSchoolEntity = new EntityInsertionAdapter<SchoolEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the bind indices 1 to 7 used in bind below.
        return "INSERT OR REPLACE INTO `schools` (`id`,`name`,`organization_alias`,`token`,`is_checked`,`is_home_feed_enabled`,`is_combined_feed_enabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolEntity value) {
        // Strings that may be null bind as SQL NULL instead of going to bindString, which keeps
        // each value at its column's index.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.orgAlias == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.orgAlias);
        }
        if (value.token == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.token);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the read side turns any non-zero value back into true.
        _tmp = value.checked ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHomeFeedEnabled ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCombinedFeedEnabled ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__insertionAdapterOfSectionEntity = new EntityInsertionAdapter<SectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders in the order bound below; schoolId links a section to its school and
        // is the key the section fetch groups by.
        return "INSERT OR REPLACE INTO `section` (`id`,`name`,`iconName`,`links`,`type`,`features`,`schoolId`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.iconName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.iconName);
        }
        if (value.links == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.links);
        }
        stmt.bindLong(5, value.type);
        if (value.features == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.features);
        }
        // schoolId and position are bound as plain numbers with no null case.
        stmt.bindLong(7, value.schoolId);
        stmt.bindLong(8, value.position);
      }
    };
    this.__insertionAdapterOfFilterEntity = new EntityInsertionAdapter<FilterEntity>(__db) {
      @Override
      public String createQuery() {
        // sectionId ties a filter to its section and is the key the filter fetch groups by.
        return "INSERT OR REPLACE INTO `filters` (`id`,`name`,`position`,`sectionId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.position);
        stmt.bindLong(4, value.sectionId);
      }
    };
    this.__preparedStmtOfCheckSchool = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one school as checked; the caller binds the id at index 1.
        final String _query = "UPDATE schools SET is_checked = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUncheckSchool = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the checked flag of one school; the caller binds the id at index 1.
        final String _query = "UPDATE schools SET is_checked = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of schools is removed.
        final String _query = "DELETE FROM schools";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one school in its own transaction and returns the row id from
   * insertAndReturnId.
   */
  @Override
  public Object insertSchool(final SchoolEntity school,
      Continuation<? super Long> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful before endTransaction commits; if the insert throws,
        // endTransaction runs without the mark and the insert is rolled back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSchoolEntity.insertAndReturnId(school);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  /**
   * Runs the uncheck statement: sets is_checked to 0 on the schools row whose id matches, and the
   * row stays in the table.
   */
  @Override
  public Object deleteSchool(long id, Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUncheckSchool.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens; the statement belongs to this call until
        // it is released in the finally block.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // An id with no matching row updates zero rows and still commits without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUncheckSchool.release(_stmt);
        }
      }
    }, _continuation);
  }

  /**
   * Hands the work to DeleteAllSchoolsCallable, which reaches this dao's public fields.
   */
  @Override
  public Object deleteAllSchools(Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllSchoolsCallable(this), _continuation);
  }

  /**
   * Inserts or replaces one filter row in its own transaction and returns its row id; the
   * parameter holds a FilterEntity.
   */
  @Override
  public Object insertFilter(final FilterEntity section,
      Continuation<? super Long> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFilterEntity.insertAndReturnId(section);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  /**
   * Inserts or replaces one section row in its own transaction and returns its row id.
   */
  @Override
  public Object insertSection(final SectionEntity section,
      Continuation<? super Long> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSectionEntity.insertAndReturnId(section);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  /**
   * Opens one Room transaction and hands this dao and the list to SizeCollectorKt.collectSizes
   * inside it, so whatever that call writes commits or rolls back together; the returned list
   * comes from that call.
   */
  @Override
  public Object insertSchools(final List<SchoolEntityInsert> schools,
      Continuation<? super List<Long>> _continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return SizeCollectorKt.collectSizes(SchoolDaoImpl.this, schools, __cont);
    }, _continuation);
  }

  /**
   * Same shape as insertSchools, but the work inside the transaction is
   * SizeCollectorKt.collectChunkSizes over the section list.
   */
  @Override
  public Object insertSections(final List<SectionEntityInsert> sections,
      Continuation<? super List<Long>> _continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return SizeCollectorKt.collectChunkSizes(SchoolDaoImpl.this, sections, __cont);
    }, _continuation);
  }

  /**
   * Runs the check statement: sets is_checked to 1 on the schools row whose id equals schoolId; no
   * statement on the section table is involved.
   */
  @Override
  public Object deleteSectionsBySchool(final long schoolId, Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCheckSchool.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, schoolId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfCheckSchool.release(_stmt);
        }
      }
    }, _continuation);
  }

  /**
   * Reads every school with its sections and their filters in one transaction, so the three levels
   * of queries see one consistent state. Returns one SchoolEntitySections per schools row in
   * cursor order; an empty table gives an empty list.
   */
  @Override
  public Object getSchoolSections(Continuation<? super List<SchoolEntitySections>> _continuation) {
    final String _sql = "select * from schools";
    // Takes no bind arguments; the inner finally releases this query object, so each call of the
    // method acquires its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, true, new Callable<List<SchoolEntitySections>>() {
      @Override
      public List<SchoolEntitySections> call() throws Exception {
        // The relation fetches below issue further queries, and this transaction keeps them
        // consistent with the schools read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrgAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_alias");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfIsHomeFeedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home_feed_enabled");
            final int _cursorIndexOfIsCombinedFeedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_combined_feed_enabled");
            // Maps each school id to the section list being built; the first pass only creates
            // keys and empty lists, and the fetch fills them.
            final LongSparseArray<ArrayList<SectionFilterEntity>> _collectionSections = new LongSparseArray<ArrayList<SectionFilterEntity>>(10);
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // Rows that repeat an id share one list, so each id is queried once.
              ArrayList<SectionFilterEntity> _tmpRelation = _collectionSections.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<SectionFilterEntity>();
                _collectionSections.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row; without this the second pass would start past the
            // end and add nothing.
            _cursor.moveToPosition(-1);
            // Fills each list in _collectionSections with that school's sections, each carrying
            // its filters.
            __fetchRelationshipsectionAsappDbEntitySectionEntity(_collectionSections);
            // getCount sizes the result for one entry per row.
            final List<SchoolEntitySections> _result = new ArrayList<SchoolEntitySections>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SchoolEntitySections _item;
              final SchoolEntity _tmpSchool;
              // The school is null only when all seven columns are NULL; if even one column has a
              // value, a SchoolEntity is built from all of them.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrgAlias) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfChecked) && _cursor.isNull(_cursorIndexOfIsHomeFeedEnabled) && _cursor.isNull(_cursorIndexOfIsCombinedFeedEnabled))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpOrgAlias;
                _tmpOrgAlias = _cursor.getString(_cursorIndexOfOrgAlias);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                // Any non-zero value reads as true, so 1 and 2 both give true and only 0 gives
                // false.
                _tmpChecked = _tmp != 0;
                final boolean _tmpIsHomeFeedEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeFeedEnabled);
                _tmpIsHomeFeedEnabled = _tmp_1 != 0;
                final boolean _tmpIsCombinedFeedEnabled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCombinedFeedEnabled);
                _tmpIsCombinedFeedEnabled = _tmp_2 != 0;
                _tmpSchool = new SchoolEntity(_tmpId,_tmpName,_tmpOrgAlias,_tmpToken,_tmpChecked,_tmpIsHomeFeedEnabled,_tmpIsCombinedFeedEnabled);
              } else  {
                _tmpSchool = null;
              }
              ArrayList<SectionFilterEntity> _tmpSectionsCollection = null;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Looks up by the same id used in the first pass; the empty fallback means a school
              // never carries a null section list.
              _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
              if (_tmpSectionsCollection == null) {
                _tmpSectionsCollection = new ArrayList<SectionFilterEntity>();
              }
              _item = new SchoolEntitySections(_tmpSchool,_tmpSectionsCollection);
              _result.add(_item);
            }
            // Commits only after the whole list is built; an exception before this leaves the
            // transaction unmarked, so endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  /**
   * Returns a Flow that reruns the same three-level read whenever filters, section or schools
   * changes, because the result draws on all three tables. Unlike getSchoolSections, the callable
   * opens no transaction of its own.
   */
  @Override
  public Flow<List<SchoolEntitySections>> observeSchoolSections() {
    final String _sql = "select * from schools";
    // This one query object serves every rerun of the flow, so it is not released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"filters",
        "section","schools"}, new Callable<List<SchoolEntitySections>>() {
      @Override
      public List<SchoolEntitySections> call() throws Exception {
        // Same two-pass build as getSchoolSections: collect ids, rewind, fetch sections with their
        // filters, then build one entry per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_alias");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final int _cursorIndexOfIsHomeFeedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home_feed_enabled");
          final int _cursorIndexOfIsCombinedFeedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_combined_feed_enabled");
          final LongSparseArray<ArrayList<SectionFilterEntity>> _collectionSections = new LongSparseArray<ArrayList<SectionFilterEntity>>(10);
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SectionFilterEntity> _tmpRelation = _collectionSections.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<SectionFilterEntity>();
              _collectionSections.put(_tmpKey, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipsectionAsappDbEntitySectionEntity(_collectionSections);
          final List<SchoolEntitySections> _result = new ArrayList<SchoolEntitySections>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SchoolEntitySections _item;
            final SchoolEntity _tmpSchool;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrgAlias) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfChecked) && _cursor.isNull(_cursorIndexOfIsHomeFeedEnabled) && _cursor.isNull(_cursorIndexOfIsCombinedFeedEnabled))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpOrgAlias;
              _tmpOrgAlias = _cursor.getString(_cursorIndexOfOrgAlias);
              final String _tmpToken;
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
              final boolean _tmpChecked;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfChecked);
              _tmpChecked = _tmp != 0;
              final boolean _tmpIsHomeFeedEnabled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeFeedEnabled);
              _tmpIsHomeFeedEnabled = _tmp_1 != 0;
              final boolean _tmpIsCombinedFeedEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCombinedFeedEnabled);
              _tmpIsCombinedFeedEnabled = _tmp_2 != 0;
              _tmpSchool = new SchoolEntity(_tmpId,_tmpName,_tmpOrgAlias,_tmpToken,_tmpChecked,_tmpIsHomeFeedEnabled,_tmpIsCombinedFeedEnabled);
            } else  {
              _tmpSchool = null;
            }
            ArrayList<SectionFilterEntity> _tmpSectionsCollection = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
            if (_tmpSectionsCollection == null) {
              _tmpSectionsCollection = new ArrayList<SectionFilterEntity>();
            }
            _item = new SchoolEntitySections(_tmpSchool,_tmpSectionsCollection);
            _result.add(_item);
          }
          // No setTransactionSuccessful here, since no transaction was begun.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the callable is finalized, since the flow may run the
      // callable many times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to the lists in _map, keyed by section id, the filters whose sectionId matches a key.
   * Callers create the keys and empty lists, so a section with no filter rows keeps its empty
   * list. An empty map returns before any query is built.
   */
  public final void __fetchRelationshipfiltersAsappDbEntityFilterEntity(
      final LongSparseArray<ArrayList<FilterEntity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Too many keys for one query: fetch in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Inner maps hold the same list objects as _map, so rows added by the recursive calls land
      // in the caller's lists.
      LongSparseArray<ArrayList<FilterEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<FilterEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // If the limit is 999, then 2000 keys run as batches of 999, 999 and 2; the final partial
      // batch is sent after the loop.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfiltersAsappDbEntityFilterEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FilterEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipfiltersAsappDbEntityFilterEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`position`,`sectionId` FROM `filters` WHERE `sectionId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, for example three keys give IN (?,?,?); the loop below binds the
    // keys in the same order from index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the LongSparseArray in ascending key order, matching one key to each
    // placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sectionId");
      // Without the key column no row can be matched to a list, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(_cursor, "sectionId");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose sectionId is a requested key are kept.
        final ArrayList<FilterEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FilterEntity _item_1;
          final long _tmpId;
          // A column missing from the cursor falls back to 0 or null instead of failing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpPosition;
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = 0;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final long _tmpSectionId;
          if (_cursorIndexOfSectionId == -1) {
            _tmpSectionId = 0;
          } else {
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
          }
          _item_1 = new FilterEntity(_tmpId,_tmpName,_tmpPosition,_tmpSectionId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to the lists in _map, keyed by school id, one SectionFilterEntity per section row,
   * pairing the section with its filters. Batching matches the filter fetch, and the fetch nests:
   * the sections read here gather their own ids and call the filter fetch before the pairs are
   * built.
   */
  public final void __fetchRelationshipsectionAsappDbEntitySectionEntity(
      final LongSparseArray<ArrayList<SectionFilterEntity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Too many keys for one query: fetch in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SectionFilterEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SectionFilterEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsectionAsappDbEntitySectionEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SectionFilterEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsectionAsappDbEntitySectionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // schoolId IN (...) with one placeholder per requested school.
    _stringBuilder.append("SELECT `id`,`name`,`iconName`,`links`,`type`,`features`,`schoolId`,`position` FROM `section` WHERE `schoolId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "schoolId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, "iconName");
      final int _cursorIndexOfLinks = CursorUtil.getColumnIndex(_cursor, "links");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndex(_cursor, "features");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndex(_cursor, "schoolId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      // Maps each section id to its filter list, built the same way as _collectionSections in the
      // school read.
      final LongSparseArray<ArrayList<FilterEntity>> _collectionFilters = new LongSparseArray<ArrayList<FilterEntity>>(10);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<FilterEntity> _tmpRelation = _collectionFilters.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<FilterEntity>();
          _collectionFilters.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so the second pass sees every section row again after the filter fetch.
      _cursor.moveToPosition(-1);
      // One filter query covers all sections in this batch, not one query per section.
      __fetchRelationshipfiltersAsappDbEntityFilterEntity(_collectionFilters);
      while(_cursor.moveToNext()) {
        // Rows are grouped by schoolId into the caller's lists; rows whose key is not in _map are
        // skipped.
        final ArrayList<SectionFilterEntity> _tmpRelation_1 = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation_1 != null) {
          final SectionEntity _tmpSection;
          // A column counts as empty if it is missing from the cursor or NULL; the section is null
          // only when all eight are empty.
          if (! ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfIconName == -1 || _cursor.isNull(_cursorIndexOfIconName)) && (_cursorIndexOfLinks == -1 || _cursor.isNull(_cursorIndexOfLinks)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfFeatures == -1 || _cursor.isNull(_cursorIndexOfFeatures)) && (_cursorIndexOfSchoolId == -1 || _cursor.isNull(_cursorIndexOfSchoolId)) && (_cursorIndexOfPosition == -1 || _cursor.isNull(_cursorIndexOfPosition)))) {
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconName;
            if (_cursorIndexOfIconName == -1) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            final String _tmpLinks;
            if (_cursorIndexOfLinks == -1) {
              _tmpLinks = null;
            } else {
              _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
            }
            final int _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = 0;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpFeatures;
            if (_cursorIndexOfFeatures == -1) {
              _tmpFeatures = null;
            } else {
              _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            }
            final long _tmpSchoolId;
            if (_cursorIndexOfSchoolId == -1) {
              _tmpSchoolId = 0;
            } else {
              _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
            }
            final int _tmpPosition;
            if (_cursorIndexOfPosition == -1) {
              _tmpPosition = 0;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            _tmpSection = new SectionEntity(_tmpId,_tmpName,_tmpIconName,_tmpLinks,_tmpType,_tmpFeatures,_tmpSchoolId,_tmpPosition);
          } else  {
            _tmpSection = null;
          }
          ArrayList<FilterEntity> _tmpFiltersCollection = null;
          final long _tmpKey_1;
          // Filters are looked up by the section's id; a section with no filters gets an empty
          // list.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpFiltersCollection = _collectionFilters.get(_tmpKey_1);
          if (_tmpFiltersCollection == null) {
            _tmpFiltersCollection = new ArrayList<FilterEntity>();
          }
          // Appends in cursor order; the query has no ORDER BY, so the position column is read
          // into the entity but does not set the order here.
          _tmpRelation_1.add(new SectionFilterEntity(_tmpSection,_tmpFiltersCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
