/*
 * Returns the NotificationGroupDao of the BlackHatDb supplied by the database provider. The module
 * is only checked for null. The database and the DAO are checked as well, so a null at any of the
 * three steps throws instead of being returned.
 */
package app.database.di;

import com.branelor.db.BlackHatDb;

import app.db.dao.NotificationGroupDao;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MainDaoProvider implements javax.inject.Provider {
    public final EmptyDbHolder module;
    public final javax.inject.Provider<BlackHatDb> databaseProvider;

    public MainDaoProvider(EmptyDbHolder emptyDbHolder, javax.inject.Provider<BlackHatDb> databaseProvider) {
        this.module = emptyDbHolder;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        EmptyDbHolder module = this.module;
        BlackHatDb db = this.databaseProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(db, "db");
        NotificationGroupDao dao = db.notificationGroupDao();
        // The text is only the exception message for a null DAO.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
