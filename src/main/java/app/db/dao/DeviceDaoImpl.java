/*
 * Implements NotificationDeviceDao on Room, reading and writing the device table through prepared
 * SQL. The constructor builds one insertion adapter and three shared update statements; the
 * methods acquire one, bind it, run it inside a transaction and release it. Methods taking a
 * Continuation run through CoroutinesRoom.execute and return its result, while updateSku runs
 * directly on the calling thread. getDevice returns the row with id 1 or null. observeDevice
 * returns a Flow that re-reads the row for a given id whenever Room reports a change to the device
 * table.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.NotificationDeviceEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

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

public final class DeviceDaoImpl implements NotificationDeviceDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<NotificationDeviceEntity> insertionAdapter;
    public final SharedSQLiteStatement updateFcmTokenStatement;
    public final SharedSQLiteStatement updateDeviceStatement;
    public final SharedSQLiteStatement updatePhoneStatement;

    public DeviceDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that would violate a constraint of the device table is
                // skipped without an error, instead of replacing the existing row.
                return "INSERT OR IGNORE INTO `device` (`id`,`device_id`,`receive_notifications`,`phone_uuid`,`sku`,`fcm_token`,`sync_server`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                NotificationDeviceEntity value = (NotificationDeviceEntity) object;
                // Parameters 1 to 7 follow the INSERT's column list in order, and booleans are
                // stored as 1 or 0.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.deviceId);
                statement.bindLong(3, value.receiveNotifications ? 1L : 0L);
                // Null strings are bound as SQL NULL, so bindString only ever receives non-null
                // values.
                if (value.phoneUUID == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.phoneUUID);
                }
                if (value.sku == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.sku);
                }
                if (value.fcmToken == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.fcmToken);
                }
                statement.bindLong(7, value.syncWithServer ? 1L : 0L);
            }
        };
        this.updateFcmTokenStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Storing a token also sets sync_server to 1 on the same row.
                return "UPDATE device SET fcm_token = ?, sync_server = 1 WHERE id  = ?";
            }
        };
        this.updateDeviceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changing device_id or receive_notifications sets sync_server back to 0. For
                // example, updateNotifications followed by updateSku on the same id leaves
                // sync_server at 1.
                return "UPDATE device SET device_id = ?, receive_notifications = ?, sync_server = 0 WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updatePhoneStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This update leaves sync_server as it was.
                return "UPDATE device SET phone_uuid = ?, sku = ? WHERE id = ?";
            }
        };
    }

    @Override
    public Object insertDevice(final NotificationDeviceEntity device, Continuation<? super Unit> continuation) {
        // Runs inside a transaction. setTransactionSuccessful marks it successful before
        // endTransaction ends it, so an exception in insert makes it end without that mark.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(device);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDevice(Continuation<? super NotificationDeviceEntity> continuation) {
        // The id is fixed at 1 in the SQL, so the query takes no arguments and no other row is
        // ever returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE id = 1", 0);
        return CoroutinesRoom.execute(database, false, new Callable() {
            @Override
            public Object call() {
                // The query runs once and is released in the finally block, so each getDevice call
                // acquires a fresh one.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // one of these columns, before any row is read.
                    int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                    int notificationAuthorizationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "receive_notifications");
                    int $tmpUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone_uuid");
                    int skuColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int fcmTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fcm_token");
                    int syncServerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sync_server");
                    NotificationDeviceEntity result = null;
                    // Only the first row is mapped; an empty result leaves result null, and that
                    // null is returned.
                    if (cursor.moveToFirst()) {
                        long _tmpApplicationId;
                        _tmpApplicationId = cursor.getLong(applicationIdColumn);
                        final long _tmpDeviceId;
                        _tmpDeviceId = cursor.getLong(deviceIdColumn);
                        final boolean _tmpNotificationAuthorization;
                        final int _tmp;
                        _tmp = cursor.getInt(notificationAuthorizationColumn);
                        // Any nonzero integer is read as true, not only 1.
                        _tmpNotificationAuthorization = _tmp != 0;
                        final String _tmpUser = cursor.getString($tmpUserColumn);
                        final String _tmpSku = cursor.getString(skuColumn);
                        final String _tmpFcmToken = cursor.getString(fcmTokenColumn);
                        final boolean _tmpSyncWithServer;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(syncServerColumn);
                        _tmpSyncWithServer = _tmp_1 != 0;
                        result = new NotificationDeviceEntity(_tmpApplicationId, _tmpDeviceId, _tmpNotificationAuthorization, _tmpUser, _tmpSku, _tmpFcmToken, _tmpSyncWithServer);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<NotificationDeviceEntity> observeDevice(long applicationId) {
        // Unlike in getDevice, the query is bound once here and kept for the Flow's lifetime,
        // because call runs again on each change.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE id = ?", 1);
        query.bindLong(1, applicationId);
        // The table array names the table whose invalidation makes Room re-run call and emit a new
        // value; that value is null when no row matches.
        return CoroutinesRoom.createFlow(database, false, new String[]{"device"}, new Callable() {
            @Override
            public void finalize() {
                query.release();
            }

            // Each run reads the current table contents afresh and maps at most one row, as
            // getDevice does.
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                    int notificationAuthorizationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "receive_notifications");
                    int $tmpUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone_uuid");
                    int skuColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int fcmTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fcm_token");
                    int syncServerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sync_server");
                    NotificationDeviceEntity result = null;
                    if (cursor.moveToFirst()) {
                        long _tmpApplicationId;
                        _tmpApplicationId = cursor.getLong(applicationIdColumn);
                        final long _tmpDeviceId;
                        _tmpDeviceId = cursor.getLong(deviceIdColumn);
                        final boolean _tmpNotificationAuthorization;
                        final int _tmp;
                        _tmp = cursor.getInt(notificationAuthorizationColumn);
                        _tmpNotificationAuthorization = _tmp != 0;
                        final String _tmpUser = cursor.getString($tmpUserColumn);
                        final String _tmpSku = cursor.getString(skuColumn);
                        final String _tmpFcmToken = cursor.getString(fcmTokenColumn);
                        final boolean _tmpSyncWithServer;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(syncServerColumn);
                        _tmpSyncWithServer = _tmp_1 != 0;
                        result = new NotificationDeviceEntity(_tmpApplicationId, _tmpDeviceId, _tmpNotificationAuthorization, _tmpUser, _tmpSku, _tmpFcmToken, _tmpSyncWithServer);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void updateSku(String fcmToken, long applicationId) {
        // This method runs its statement on the calling thread, not through CoroutinesRoom.execute
        // as the suspend methods do.
        database.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when no other caller holds it, and a new
        // one otherwise.
        final SupportSQLiteStatement _stmt = updateFcmTokenStatement.acquire();
        // fcmToken is written to fcm_token on the row whose id equals applicationId. If no row
        // matches, zero rows change and no error is raised.
        if (fcmToken == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, fcmToken);
        }
        _stmt.bindLong(2, applicationId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // release resets the flag only when the shared statement was handed out, which makes
            // it available again for reuse.
            updateFcmTokenStatement.release(_stmt);
        }
    }

    @Override
    public Object updateNotifications(Long deviceId, Boolean authorized, long applicationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() {
                // The statement is acquired, bound and released inside the callable, on the thread
                // CoroutinesRoom runs it on.
                final SupportSQLiteStatement _stmt = updateDeviceStatement.acquire();
                // A null deviceId writes NULL into device_id.
                if (deviceId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, deviceId);
                }
                final Integer _tmp;
                // The Boolean becomes 1, 0 or null; for example, false gives 0 and binds 0, while
                // null binds NULL.
                if (authorized == null) {
                    _tmp = null;
                } else {
                    _tmp = authorized ? 1 : 0;
                }
                if (_tmp == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindLong(2, _tmp);
                }
                // Only the row whose id equals applicationId is updated, and its sync_server is
                // set to 0.
                _stmt.bindLong(3, applicationId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // release comes after endTransaction in the finally block, so the statement is
                    // handed back even when executeUpdateDelete throws.
                    database.endTransaction();
                    updateDeviceStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateToken(String user, String token, long applicationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() {
                final SupportSQLiteStatement _stmt = updatePhoneStatement.acquire();
                // user is written to phone_uuid and token to sku, in that parameter order.
                if (user == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, user);
                }
                if (token == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, token);
                }
                _stmt.bindLong(3, applicationId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updatePhoneStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}
