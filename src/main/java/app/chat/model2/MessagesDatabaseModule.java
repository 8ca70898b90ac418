/*
 * Provider that builds the Room database MessagesListDB, backed by the file messages_list.db, from
 * the application context. Each get() makes a fresh builder and calls build(), so each call yields
 * a new database object unless the result is cached by whoever calls it.
 */
package app.chat.model2;

import android.app.Application;
import android.content.Context;

import com.branelor.rooms.messages.list.provider.repository.local.MessagesListDB;

import java.util.Objects;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesDatabaseModule implements Provider {
  public final EmptyChatModel module;

  public final Provider<Application> application;

  public MessagesDatabaseModule(EmptyChatModel module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public Object get() {
    EmptyChatModel chatModel = module;
    Application app = application.get();
    // A null module or a null application throws here, before any database work starts.
    Objects.requireNonNull(chatModel);
    Intrinsics.checkNotNullParameter(app, "application");
    Context applicationContext = app.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
    Intrinsics.checkNotNullParameter(applicationContext, "context");
    RoomDatabase.Builder<MessagesListDB> builder = Room.databaseBuilder(applicationContext, MessagesListDB.class, "messages_list.db");
    Intrinsics.checkNotNullExpressionValue(builder, "if (useInMemory) {\n     \u2026ES_DB_NAME)\n            }");
    // Builder option applied before build; it must come before build() to take effect.
    builder.fallbackToDestructiveMigration();
    // build() applies the destructive-migration fallback set above. When no migration path exists
    // for a version change, Room drops and recreates the tables, so stored messages are lost.
    RoomDatabase db = builder.build();
    Intrinsics.checkNotNullExpressionValue(db, "databaseBuilder\n        \u2026\n                .build()");
    // The built database is returned as MessagesListDB, the class passed to databaseBuilder above.
    return (MessagesListDB) db;
  }
}
