/*
 * Room database base class whose abstract accessors return the DAOs for organizations,
 * notification devices and notification groups.
 */
package com.branelor.db

import androidx.room.RoomDatabase
import app.db.dao.NotificationDeviceDao
import app.db.dao.NotificationGroupDao
import app.db.dao.OrganizationDao

abstract class BlackHatDb : RoomDatabase() {
    abstract fun organizationDao(): OrganizationDao
    abstract fun notificationDeviceDao(): NotificationDeviceDao
    abstract fun notificationGroupDao(): NotificationGroupDao
}
