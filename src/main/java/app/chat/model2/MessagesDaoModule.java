/*
 * Provider that hands out the ChatDao held by a MessagesListDB. Each get() fetches the database
 * from the injected provider, requires both the module and the database to be non-null, and
 * returns that database's messagesDao().
 */
package app.chat.model2;

import app.chat.dao.ChatDao;

import com.branelor.rooms.messages.list.provider.repository.local.MessagesListDB;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesDaoModule implements Provider {
  public final EmptyChatModel module;

  public final Provider<MessagesListDB> database;

  public MessagesDaoModule(EmptyChatModel module, Provider<MessagesListDB> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public Object get() {
    EmptyChatModel chatModel = module;
    MessagesListDB dataBase = database.get();
    Objects.requireNonNull(chatModel);
    Intrinsics.checkNotNullParameter(dataBase, "dataBase");
    ChatDao dao = dataBase.messagesDao();
    // If messagesDao() gives back null, this throws NullPointerException instead of returning it,
    // so callers never receive a null DAO.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
