/*
 * Builds the Room-backed MessageThreadDB from the Application context, stored under the file name
 * message_thread_db. Each get() call runs a fresh builder, so the injector's scoping decides
 * whether one database object is shared.
 */
package app.rooms.di.provider;

import android.app.Application;

import com.branelor.rooms.message_thread.provider.repository.local.MessageThreadDB;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class MessageThreadDatabaseFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final MessagesThreadProvider module;

    public MessageThreadDatabaseFactory(MessagesThreadProvider module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MessageThreadDB get() {
        MessagesThreadProvider module = this.module;
        Application application = this.applicationProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "app");
        // The same application object is checked twice under two parameter names; either check
        // throws if the provider returned null.
        Intrinsics.checkNotNullParameter(application, "context");
        // Room database builder with the DB's migration and destructive fallback
        RoomDatabase.Builder<MessageThreadDB> builder = Room.databaseBuilder(application, MessageThreadDB.class, "message_thread_db");
        builder.addMigrations(MessageThreadDB.Companion.getMIGRATION_2_3());
        // Under Room's builder rules, an upgrade from a version with no registered migration path
        // drops and recreates the tables, losing the stored rows, while the 2 to 3 upgrade runs
        // the supplied migration.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026\n                .build()");
        return (MessageThreadDB) database;
    }
}
