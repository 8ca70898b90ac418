/*
 * Opens the Room database of type BlackHatDb, stored under the name "blackhat_db", with the
 * injected Application as context. Each get() call builds and returns a new database object.
 */
package app.database.di;

import android.app.Application;

import com.branelor.db.BlackHatDb;

import java.util.Objects;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseProvider implements javax.inject.Provider {
    public final EmptyDbHolder module;
    public final javax.inject.Provider<Application> applicationProvider;

    public DatabaseProvider(EmptyDbHolder emptyDbHolder, javax.inject.Provider<Application> applicationProvider) {
        this.module = emptyDbHolder;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        EmptyDbHolder module = this.module;
        Application application = this.applicationProvider.get();
        // The module is used for nothing but this check, and a null module throws before the
        // database is built.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "app");
        // Room builder with a destructive migration fallback
        RoomDatabase.Builder builder = Room.databaseBuilder(application, BlackHatDb.class, "blackhat_db");
        // With this fallback, a schema version change that has no migration path drops and
        // recreates the tables, so stored rows are lost instead of the open failing.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        // Throws if build() returned null. The quoted text only serves as the error message.
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(app\u2026uctiveMigration().build()");
        return (BlackHatDb) database;
    }
}
