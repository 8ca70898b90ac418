package app.db.dao;

import android.database.Cursor;

import app.db.entity.NotificationDeviceEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import p.u.k;
import p.u.s_2;
import p.u.v_2;
import p.w.a.f.f;

import t.n_2;
import t.r.d_2;

/**
 * Room-style DAO for the single device row. Booleans are stored as 1 and 0, and nullable strings
 * are bound as SQL NULL.
 */
public final class DeviceDaoImpl implements NotificationDeviceDao {

    public final k database;
    public final p.u.f<NotificationDeviceEntity> insertionAdapter;
    public final v_2 updateFcmTokenStatement;
    public final v_2 updateDeviceStatement;
    public final v_2 updatePhoneStatement;

    public DeviceDaoImpl(k __db) {
        this.database = __db;
        this.insertionAdapter = new p.u.f(__db) {
            @Override
            public String b() {
                // With INSERT OR IGNORE, inserting a row whose key already exists leaves the
                // stored row as it is.
                return "INSERT OR IGNORE INTO `device` (`id`,`device_id`,`receive_notifications`,`phone_uuid`,`sku`,`fcm_token`,`sync_server`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f statement, Object object) {
                NotificationDeviceEntity value = (NotificationDeviceEntity) object;
                statement.i.bindLong(1, value.id);
                statement.i.bindLong(2, value.deviceId);
                statement.i.bindLong(3, value.receiveNotifications ? 1L : 0L);
                if (value.phoneUUID == null) {
                    statement.i.bindNull(4);
                } else {
                    statement.i.bindString(4, value.phoneUUID);
                }
                if (value.sku == null) {
                    statement.i.bindNull(5);
                } else {
                    statement.i.bindString(5, value.sku);
                }
                if (value.fcmToken == null) {
                    statement.i.bindNull(6);
                } else {
                    statement.i.bindString(6, value.fcmToken);
                }
                statement.i.bindLong(7, value.syncWithServer ? 1L : 0L);
            }
        };
        this.updateFcmTokenStatement = new v_2(__db) {
            @Override
            public String b() {
                // Writing a token also sets sync_server to 1.
                return "UPDATE device SET fcm_token = ?, sync_server = 1 WHERE id  = ?";
            }
        };
        this.updateDeviceStatement = new v_2(__db) {
            @Override
            public String b() {
                // Changing the device or notification settings resets sync_server to 0.
                return "UPDATE device SET device_id = ?, receive_notifications = ?, sync_server = 0 WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updatePhoneStatement = new v_2(__db) {
            @Override
            public String b() {
                return "UPDATE device SET phone_uuid = ?, sku = ? WHERE id = ?";
            }
        };
    }

    @Override
    public Object insertDevice(final NotificationDeviceEntity device, d_2<? super n_2> continuation) {
        // Runs inside a transaction. database.l marks it successful before g ends it, so an
        // exception in f makes g end it without that mark.
        return p.u.c.b(database, true, new Callable() {
            @Override
            public Object call() {
                database.c();
                try {
                    insertionAdapter.f(device);
                    database.l();
                    return n_2.a;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDevice(d_2<? super NotificationDeviceEntity> continuation) {
        // Always reads the row with id 1, whatever id was used elsewhere. Returns null when that
        // row is missing.
        final s_2 query = s_2.f("SELECT * FROM device WHERE id = 1", 0);
        return p.u.c.b(database, false, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = p.u.a0.b.b(database, query, false, null);
                try {
                    int applicationIdColumn = p.t.a.h(cursor, "id");
                    int deviceIdColumn = p.t.a.h(cursor, "device_id");
                    int notificationAuthorizationColumn = p.t.a.h(cursor, "receive_notifications");
                    int $tmpUserColumn = p.t.a.h(cursor, "phone_uuid");
                    int skuColumn = p.t.a.h(cursor, "sku");
                    int fcmTokenColumn = p.t.a.h(cursor, "fcm_token");
                    int syncServerColumn = p.t.a.h(cursor, "sync_server");
                    NotificationDeviceEntity result = null;
                    if (cursor.moveToFirst()) {
                        long _tmpApplicationId;
                        _tmpApplicationId = cursor.getLong(applicationIdColumn);
                        final long _tmpDeviceId;
                        _tmpDeviceId = cursor.getLong(deviceIdColumn);
                        final boolean _tmpNotificationAuthorization;
                        final int _tmp;
                        _tmp = cursor.getInt(notificationAuthorizationColumn);
                        // Any nonzero stored value reads as true.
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
                    // The query object is released after each one-off read; the observed query
                    // below instead releases it in finalize, since its callable runs again on
                    // every table change.
                    query.w();
                }
            }
        }, continuation);
    }

    @Override
    public n.a.j2.c<NotificationDeviceEntity> observeDevice(long applicationId) {
        final s_2 query = s_2.f("SELECT * FROM device WHERE id = ?", 1);
        query.j(1, applicationId);
        // Re-runs whenever the device table changes and emits null while no row has the given id.
        return p.u.c.a(database, false, new String[]{"device"}, new Callable() {
            @Override
            public void finalize() {
                query.w();
            }

            @Override
            public Object call() {
                Cursor cursor = p.u.a0.b.b(database, query, false, null);
                try {
                    int applicationIdColumn = p.t.a.h(cursor, "id");
                    int deviceIdColumn = p.t.a.h(cursor, "device_id");
                    int notificationAuthorizationColumn = p.t.a.h(cursor, "receive_notifications");
                    int $tmpUserColumn = p.t.a.h(cursor, "phone_uuid");
                    int skuColumn = p.t.a.h(cursor, "sku");
                    int fcmTokenColumn = p.t.a.h(cursor, "fcm_token");
                    int syncServerColumn = p.t.a.h(cursor, "sync_server");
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
        // This method runs its statement on the calling thread, not through p.u.c.b as the suspend
        // methods do.
        database.b();
        final f _stmt = updateFcmTokenStatement.a();
        if (fcmToken == null) {
            _stmt.i.bindNull(1);
        } else {
            _stmt.i.bindString(1, fcmToken);
        }
        _stmt.i.bindLong(2, applicationId);
        database.c();
        try {
            _stmt.e();
            database.l();
        } finally {
            database.g();
            // The flag is reset only when the shared statement was handed out, which makes it
            // available again for reuse.
            if (_stmt == (updateFcmTokenStatement.c)) {
                updateFcmTokenStatement.a_4.set(false);
            }
        }
    }

    @Override
    public Object updateNotifications(Long deviceId, Boolean authorized, long applicationId, d_2<? super n_2> continuation) {
        return p.u.c.b(database, true, new Callable() {
            @Override
            public Object call() {
                final f _stmt = updateDeviceStatement.a();
                if (deviceId == null) {
                    _stmt.i.bindNull(1);
                } else {
                    _stmt.i.bindLong(1, deviceId);
                }
                final Integer _tmp;
                if (authorized == null) {
                    // A null Boolean is bound as SQL NULL, not as 0.
                    _tmp = null;
                } else {
                    _tmp = authorized ? 1 : 0;
                }
                if (_tmp == null) {
                    _stmt.i.bindNull(2);
                } else {
                    _stmt.i.bindLong(2, _tmp);
                }
                _stmt.i.bindLong(3, applicationId);
                database.c();
                try {
                    _stmt.e();
                    database.l();
                    return n_2.a;
                } finally {
                    database.g();
                    if (_stmt == (updateDeviceStatement.c)) {
                        updateDeviceStatement.a_4.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object updateToken(String user, String token, long applicationId, d_2<? super n_2> continuation) {
        return p.u.c.b(database, true, new Callable() {
            @Override
            public Object call() {
                final f _stmt = updatePhoneStatement.a();
                if (user == null) {
                    _stmt.i.bindNull(1);
                } else {
                    _stmt.i.bindString(1, user);
                }
                if (token == null) {
                    _stmt.i.bindNull(2);
                } else {
                    _stmt.i.bindString(2, token);
                }
                _stmt.i.bindLong(3, applicationId);
                database.c();
                try {
                    _stmt.e();
                    database.l();
                    return n_2.a;
                } finally {
                    database.g();
                    if (_stmt == (updatePhoneStatement.c)) {
                        updatePhoneStatement.a_4.set(false);
                    }
                }
            }
        }, continuation);
    }
}
