/*
 * Returns the NotificationDeviceDao of the BlackHatDb given by the database provider. The module
 * is checked for null only. The database and the DAO are checked too, so get() never returns null
 * and throws instead.
 */
package app.database.di;

import com.branelor.db.BlackHatDb;

import app.db.dao.NotificationDeviceDao;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdDaoProvider implements javax.inject.Provider {
    public final EmptyDbHolder module;
    public final javax.inject.Provider<BlackHatDb> databaseProvider;

    public ThirdDaoProvider(EmptyDbHolder emptyDbHolder, javax.inject.Provider<BlackHatDb> databaseProvider) {
        this.module = emptyDbHolder;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        EmptyDbHolder module = this.module;
        BlackHatDb db = this.databaseProvider.get();
        Objects.requireNonNull(module);
        // On failure the message names the parameter "blackHatDb".
        Intrinsics.checkNotNullParameter(db, "blackHatDb");
        NotificationDeviceDao dao = db.notificationDeviceDao();
        // A null DAO throws here rather than reaching callers.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
