package app.database.di;

import android.app.Application;

import com.branelor.db.BlackHatDb;

import java.util.Objects;

import p.u.k;

import t.t.c.j;

/**
 * Provides the Room database; each get() call builds a new instance, so any sharing of one
 * database has to come from how this provider is wrapped.
 */
public final class DatabaseProvider implements s.a.a {
    public final EmptyDbHolder module;
    public final s.a.a<Application> applicationProvider;

    public DatabaseProvider(EmptyDbHolder emptyDbHolder, s.a.a<Application> applicationProvider) {
        this.module = emptyDbHolder;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        EmptyDbHolder module = this.module;
        Application application = this.applicationProvider.get();
        Objects.requireNonNull(module);
        j.e(application, "app");
        // Room builder with a destructive migration fallback
        k.a builder = p.t.a.f(application, BlackHatDb.class, "blackhat_db");
        // Per the existing comment this enables destructive migration: a schema version change
        // drops stored data rather than failing.
        builder.c();
        k database = builder.b();
        j.d(database, "Room.databaseBuilder(app\u2026uctiveMigration().build()");
        return (BlackHatDb) database;
    }
}
