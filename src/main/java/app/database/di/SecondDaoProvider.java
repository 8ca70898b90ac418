package app.database.di;

import com.branelor.db.BlackHatDb;

import app.db.dao.OrganizationDao;

import java.util.Objects;

import t.t.c.j;

/**
 * Supplies the OrganizationDao, taken from the database handed over by the database provider.
 */
public final class SecondDaoProvider implements s.a.a {
    public final EmptyDbHolder module;
    public final s.a.a<BlackHatDb> databaseProvider;

    public SecondDaoProvider(EmptyDbHolder emptyDbHolder, s.a.a<BlackHatDb> databaseProvider) {
        this.module = emptyDbHolder;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        EmptyDbHolder module = this.module;
        BlackHatDb db = this.databaseProvider.get();
        Objects.requireNonNull(module);
        j.e(db, "db");
        OrganizationDao dao = db.organizationDao();
        // A null DAO fails here with this message, so consumers never receive null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
