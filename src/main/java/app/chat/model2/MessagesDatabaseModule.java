package app.chat.model2;

import android.app.Application;
import android.content.Context;

import com.branelor.rooms.messages.list.provider.repository.local.MessagesListDB;

import java.util.Objects;

import p.u.k;

import s.a.a;

import t.t.c.j;

/**
 * Provider that builds the messages database from the application context.
 */
public final class MessagesDatabaseModule implements a {
  public final EmptyChatModel module;

  public final a<Application> application;

  public MessagesDatabaseModule(EmptyChatModel module, a<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public Object get() {
    EmptyChatModel chatModel = module;
    Application app = application.get();
    Objects.requireNonNull(chatModel);
    j.e(app, "application");
    // Uses the application context so the database does not hold on to an activity.
    Context applicationContext = app.getApplicationContext();
    j.d(applicationContext, "application.applicationContext");
    j.e(applicationContext, "context");
    // Database file name; changing it opens a new, empty database.
    k.a builder = p.t.a.f(applicationContext, MessagesListDB.class, "messages_list.db");
    j.d(builder, "if (useInMemory) {\n     \u2026ES_DB_NAME)\n            }");
    // Builder option applied before build; it must come before b() to take effect.
    builder.c();
    // Each call builds a new database instance, so this provider should be scoped to avoid
    // duplicates.
    k db = builder.b();
    j.d(db, "databaseBuilder\n        \u2026\n                .build()");
    return (MessagesListDB) db;
  }
}
