/*
 * Hands out the OrganizationDao taken from the injected BlackHatDb. The module must be non-null
 * but is otherwise unused, and both the database and the DAO are checked, so a null at any step
 * throws instead of being passed on.
 */
package app.database.di;

import com.branelor.db.BlackHatDb;

import app.db.dao.OrganizationDao;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SecondDaoProvider implements javax.inject.Provider {
    public final EmptyDbHolder module;
    public final javax.inject.Provider<BlackHatDb> databaseProvider;

    public SecondDaoProvider(EmptyDbHolder emptyDbHolder, javax.inject.Provider<BlackHatDb> databaseProvider) {
        this.module = emptyDbHolder;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        EmptyDbHolder module = this.module;
        BlackHatDb db = this.databaseProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(db, "db");
        OrganizationDao dao = db.organizationDao();
        // A null from organizationDao() ends here with a NullPointerException.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
