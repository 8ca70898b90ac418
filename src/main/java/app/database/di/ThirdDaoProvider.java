package app.database.di;

import com.branelor.db.BlackHatDb;

import app.db.dao.NotificationDeviceDao;

import java.util.Objects;

import t.t.c.j;

/**
 * Supplies the NotificationDeviceDao; same pattern as the other DAO providers, differing only in
 * the DAO and the label in the null check.
 */
public final class ThirdDaoProvider implements s.a.a {
    public final EmptyDbHolder module;
    public final s.a.a<BlackHatDb> databaseProvider;

    public ThirdDaoProvider(EmptyDbHolder emptyDbHolder, s.a.a<BlackHatDb> databaseProvider) {
        this.module = emptyDbHolder;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        EmptyDbHolder module = this.module;
        BlackHatDb db = this.databaseProvider.get();
        Objects.requireNonNull(module);
        j.e(db, "blackHatDb");
        NotificationDeviceDao dao = db.notificationDeviceDao();
        // A null DAO fails here with this message, so consumers never receive null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
