/*
 * Builds the Room database behind BlackHatDb: a SQLite open helper that creates, drops, validates
 * and opens a five-table schema, a routine that empties every table, and lazily built DAO
 * singletons. Room passes its configuration to createOpenHelper, and the returned helper calls
 * back into the delegate at each point in the database's lifecycle: creation, migration, schema
 * validation and open. onOpen stores the connection, switches foreign keys on and starts the
 * invalidation tracker that createInvalidationTracker built over the same five table names. The
 * three DAO getters use this instance as their shared lock.
 */
package com.branelor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.DeviceDaoImpl;
import app.db.dao.NotificationDeviceDao;
import app.db.dao.NotificationGroupDao;
import app.db.dao.NotificationGroupDaoImpl;
import app.db.dao.OrganizationDao;
import app.db.dao.SchoolDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * creates all the database tables & schema for BlackHatDb
 */
public final class BlackHatDb_Impl extends BlackHatDb {
    /**
     * Cached after first creation by notificationGroupDao(); volatile so the unsynchronized null
     * check in the getter sees a fully published instance from another thread.
     */
    public volatile NotificationGroupDao notificationGroupDao;

    /**
     * Holds a SchoolDaoImpl behind the OrganizationDao type; lazily created once by organizationDao()
     * under the same double-checked lock.
     */
    public volatile OrganizationDao schoolDao;

    /**
     * Holds a DeviceDaoImpl behind the NotificationDeviceDao type despite the field name; created
     * lazily by notificationDeviceDao().
     */
    public volatile NotificationDeviceDao sectionDao;

    /**
     * Lists the tables whose changes Room watches so that observers of queries on them are
     * notified. The names must match the CREATE TABLE statements below exactly, or writes to an
     * unlisted table reach no observer.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views, so every
        // watched name is a plain table.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "NotificationGroupEntity","schools","section","filters","device");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate version 4 is the schema version Room compares with the version stored on disk
        // to decide between create, migrate or just open. The first hash passed after the delegate
        // is the same string written into room_master_table by createAllTables; the two must stay
        // equal, or opening an existing file fails the identity check.
        final RoomOpenHelper _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
                    // Runs once for a new database file, or after dropAllTables during a
                    // destructive migration. Every statement uses IF NOT EXISTS, so running it
                    // again over tables that already exist changes nothing.
                    @Override
                    public void createAllTables(final SupportSQLiteDatabase _db) {
                        // name is the only column here without NOT NULL, and onValidateSchema
                        // mirrors this by passing false for name in this table.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationGroupEntity` (`id` INTEGER NOT NULL, `name` TEXT, `isChecked` INTEGER NOT NULL, `org_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_alias` TEXT NOT NULL, `token` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `is_home_feed_enabled` INTEGER NOT NULL, `is_combined_feed_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // With foreign keys enabled in onOpen, deleting a schools row also deletes
                        // its section rows, and through the filters key their filters rows too, so
                        // one school delete clears its whole subtree.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconName` TEXT NOT NULL, `links` TEXT NOT NULL, `type` INTEGER NOT NULL, `features` TEXT NOT NULL, `schoolId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`schoolId`) REFERENCES `schools`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        // A non-unique index on the primary-key column; onValidateSchema expects
                        // it under the exact name index_section_id, so renaming it here alone
                        // makes validation fail.
                        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_id` ON `section` (`id`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sectionId`) REFERENCES `section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_filters_id` ON `filters` (`id`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `receive_notifications` INTEGER NOT NULL, `phone_uuid` TEXT, `sku` TEXT, `fcm_token` TEXT NOT NULL, `sync_server` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // The single row with id 42 holds the identity hash that Room reads on
                        // later opens to confirm the file matches this schema.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6a14a47e48701481ce0433fba657e2e')");
                    }

                    // Used for destructive migration: all five tables are dropped before
                    // createAllTables rebuilds them, and any registered callbacks are then told
                    // that the data was discarded.
                    @Override
                    public void dropAllTables(final SupportSQLiteDatabase _db) {
                        _db.execSQL("DROP TABLE IF EXISTS `NotificationGroupEntity`");
                        _db.execSQL("DROP TABLE IF EXISTS `schools`");
                        _db.execSQL("DROP TABLE IF EXISTS `section`");
                        _db.execSQL("DROP TABLE IF EXISTS `filters`");
                        _db.execSQL("DROP TABLE IF EXISTS `device`");
                        // mCallbacks may be null when no callbacks were registered, so each loop
                        // over it is guarded.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    // Called after createAllTables on a fresh file, so registered callbacks see
                    // the complete schema and can seed data.
                    @Override
                    public void onCreate(final SupportSQLiteDatabase _db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    // Runs on every open, after creation or migration has finished.
                    @Override
                    public void onOpen(final SupportSQLiteDatabase _db) {
                        // The database instance keeps this connection for its later queries and
                        // transactions.
                        mDatabase = _db;
                        _db.execSQL("PRAGMA foreign_keys = ON");
                        // Sets up the tracking the invalidation tracker needs on this connection,
                        // using the table list from createInvalidationTracker.
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    // Drops FTS sync triggers before a migration runs; with no FTS tables in this
                    // schema, it has nothing of its own to remove.
                    @Override
                    public void onPreMigrate(final SupportSQLiteDatabase _db) {
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    // Nothing needs to run after a migration for this schema.
                    @Override
                    public void onPostMigrate(final SupportSQLiteDatabase _db) {
                    }

                    // Compares the expected layout of each table with the one read from the file,
                    // in the same order as createAllTables, and returns a failure describing the
                    // first table that differs. Returning true with a null message means all five
                    // matched.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                        final HashMap<String, TableInfo.Column> _columnsNotificationGroupEntity = new HashMap<String, TableInfo.Column>(4);
                        // The Column arguments are name, declared type, not-null flag, primary-key
                        // position (1 for the single key column, 0 otherwise), default value, and
                        // origin. For example, id here is INTEGER, not null, first key column,
                        // with no default.
                        _columnsNotificationGroupEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationGroupEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationGroupEntity.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationGroupEntity.put("org_id", new TableInfo.Column("org_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNotificationGroupEntity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNotificationGroupEntity = new TableInfo("NotificationGroupEntity", _columnsNotificationGroupEntity, _foreignKeysNotificationGroupEntity, _indicesNotificationGroupEntity);
                        // Reads the table's real columns, foreign keys and indices from the open
                        // database so they can be compared with the expected description.
                        final TableInfo _existingNotificationGroupEntity = TableInfo.read(_db, "NotificationGroupEntity");
                        // TableInfo equality covers columns, foreign keys and indices, so a
                        // changed nullability, a missing index or a different cascade rule each
                        // counts as a mismatch.
                        if (!_infoNotificationGroupEntity.equals(_existingNotificationGroupEntity)) {
                            // The message names the table and entity class and prints both the
                            // expected and the found layouts, so a failed migration shows exactly
                            // which part differs.
                            return new RoomOpenHelper.ValidationResult(false, "NotificationGroupEntity(com.branelor.db.model.NotificationGroupEntity).\n"
                                    + " Expected:\n" + _infoNotificationGroupEntity + "\n"
                                    + " Found:\n" + _existingNotificationGroupEntity);
                        }
                        final HashMap<String, TableInfo.Column> _columnsSchoolEntity = new HashMap<String, TableInfo.Column>(7);
                        _columnsSchoolEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSchoolEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSchoolEntity.put("organization_alias", new TableInfo.Column("organization_alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSchoolEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSchoolEntity.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSchoolEntity.put("is_home_feed_enabled", new TableInfo.Column("is_home_feed_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSchoolEntity.put("is_combined_feed_enabled", new TableInfo.Column("is_combined_feed_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolEntity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesSchoolEntity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoSchoolEntity = new TableInfo("schools", _columnsSchoolEntity, _foreignKeysSchoolEntity, _indicesSchoolEntity);
                        final TableInfo _existingSchoolEntity = TableInfo.read(_db, "schools");
                        if (!_infoSchoolEntity.equals(_existingSchoolEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "schools(com.branelor.db.model.SchoolEntity).\n"
                                    + " Expected:\n" + _infoSchoolEntity + "\n"
                                    + " Found:\n" + _existingSchoolEntity);
                        }
                        final HashMap<String, TableInfo.Column> _columnsSectionEntity = new HashMap<String, TableInfo.Column>(8);
                        _columnsSectionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSectionEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSectionEntity.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSectionEntity.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSectionEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSectionEntity.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSectionEntity.put("schoolId", new TableInfo.Column("schoolId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSectionEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionEntity = new HashSet<TableInfo.ForeignKey>(1);
                        // Arguments are the referenced table, the on-delete action, the on-update
                        // action, the local columns and the referenced columns, matching FOREIGN
                        // KEY(schoolId) REFERENCES schools(id) ON UPDATE NO ACTION ON DELETE
                        // CASCADE.
                        _foreignKeysSectionEntity.add(new TableInfo.ForeignKey("schools", "CASCADE", "NO ACTION", Arrays.asList("schoolId"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesSectionEntity = new HashSet<TableInfo.Index>(1);
                        // Name, unique flag and columns must all equal the CREATE INDEX statement;
                        // false here matches the plain, non-unique CREATE INDEX.
                        _indicesSectionEntity.add(new TableInfo.Index("index_section_id", false, Arrays.asList("id")));
                        final TableInfo _infoSectionEntity = new TableInfo("section", _columnsSectionEntity, _foreignKeysSectionEntity, _indicesSectionEntity);
                        final TableInfo _existingSectionEntity = TableInfo.read(_db, "section");
                        if (!_infoSectionEntity.equals(_existingSectionEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "section(com.branelor.db.model.SectionEntity).\n"
                                    + " Expected:\n" + _infoSectionEntity + "\n"
                                    + " Found:\n" + _existingSectionEntity);
                        }
                        final HashMap<String, TableInfo.Column> _columnsFilterEntity = new HashMap<String, TableInfo.Column>(4);
                        _columnsFilterEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFilterEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFilterEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFilterEntity.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterEntity = new HashSet<TableInfo.ForeignKey>(1);
                        _foreignKeysFilterEntity.add(new TableInfo.ForeignKey("section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesFilterEntity = new HashSet<TableInfo.Index>(1);
                        _indicesFilterEntity.add(new TableInfo.Index("index_filters_id", false, Arrays.asList("id")));
                        final TableInfo _infoFilterEntity = new TableInfo("filters", _columnsFilterEntity, _foreignKeysFilterEntity, _indicesFilterEntity);
                        final TableInfo _existingFilterEntity = TableInfo.read(_db, "filters");
                        if (!_infoFilterEntity.equals(_existingFilterEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "filters(com.branelor.db.model.FilterEntity).\n"
                                    + " Expected:\n" + _infoFilterEntity + "\n"
                                    + " Found:\n" + _existingFilterEntity);
                        }
                        final HashMap<String, TableInfo.Column> _columnsNotificationDeviceEntity = new HashMap<String, TableInfo.Column>(7);
                        _columnsNotificationDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationDeviceEntity.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationDeviceEntity.put("receive_notifications", new TableInfo.Column("receive_notifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // phone_uuid and sku are the nullable columns of device, matching their
                        // lack of NOT NULL in createAllTables.
                        _columnsNotificationDeviceEntity.put("phone_uuid", new TableInfo.Column("phone_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationDeviceEntity.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationDeviceEntity.put("fcm_token", new TableInfo.Column("fcm_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotificationDeviceEntity.put("sync_server", new TableInfo.Column("sync_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNotificationDeviceEntity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNotificationDeviceEntity = new TableInfo("device", _columnsNotificationDeviceEntity, _foreignKeysNotificationDeviceEntity, _indicesNotificationDeviceEntity);
                        final TableInfo _existingNotificationDeviceEntity = TableInfo.read(_db, "device");
                        if (!_infoNotificationDeviceEntity.equals(_existingNotificationDeviceEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "device(com.branelor.db.model.NotificationDeviceEntity).\n"
                                    + " Expected:\n" + _infoNotificationDeviceEntity + "\n"
                                    + " Found:\n" + _existingNotificationDeviceEntity);
                        }
                        // Reached only when all five tables compared equal.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "b6a14a47e48701481ce0433fba657e2e", "d3e8084f2cb298649474518d7e8425bc");
        // The database file is named from Room's configuration, and the callback routes SQLite's
        // create, upgrade and open events into the RoomOpenHelper above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .noBackupDirectory(false)
                .build();
        // The actual helper comes from the factory in the configuration, so the SQLite
        // implementation is chosen by whoever built the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every row from all five tables while keeping the schema, then compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since it runs several blocking statements on the
        // writable database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Foreign keys are switched off while the tables are emptied, then checked again.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
        try {
            // All five deletes commit together or not at all; with foreign keys off, their order
            // no longer matters and no cascade runs.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `NotificationGroupEntity`");
            _db.execSQL("DELETE FROM `schools`");
            _db.execSQL("DELETE FROM `section`");
            _db.execSQL("DELETE FROM `filters`");
            _db.execSQL("DELETE FROM `device`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.execSQL("PRAGMA foreign_keys = TRUE");
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the unsynchronized read avoids locking once the DAO exists,
     * and the second check inside the lock keeps two racing threads from each creating one.
     */
    @Override
    public NotificationGroupDao notificationGroupDao() {
        if (notificationGroupDao != null) {
            return notificationGroupDao;
        } else {
            synchronized(this) {
                if(notificationGroupDao == null) {
                    notificationGroupDao = new NotificationGroupDaoImpl(this);
                }
                return notificationGroupDao;
            }
        }
    }

    /**
     * Same lazy pattern, building a SchoolDaoImpl on first call and returning that same instance
     * from then on.
     */
    @Override
    public OrganizationDao organizationDao() {
        if (schoolDao != null) {
            return schoolDao;
        } else {
            synchronized(this) {
                if(schoolDao == null) {
                    schoolDao = new SchoolDaoImpl(this);
                }
                return schoolDao;
            }
        }
    }

    /**
     * Same lazy pattern, building a DeviceDaoImpl on first call; all three getters lock on this,
     * so they never build their DAOs at the same time.
     */
    @Override
    public NotificationDeviceDao notificationDeviceDao() {
        if (sectionDao != null) {
            return sectionDao;
        } else {
            synchronized(this) {
                if(sectionDao == null) {
                    sectionDao = new DeviceDaoImpl(this);
                }
                return sectionDao;
            }
        }
    }
}
