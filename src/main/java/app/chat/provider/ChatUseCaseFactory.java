/*
 * Builds a new ChatRepository on each get() from seven providers. None of them is resolved until
 * get() runs, so creating the factory creates no dependencies.
 */
package app.chat.provider;

import app.net.helper.ApplicationHelper;
import app.chat.dao.ChatDao;
import app.chat.factory.ChatResponseMapper;
import app.chat.repo.api.ChatApi;
import app.classes.data.ClassesRepository;
import app.rooms.repository.RoomsRepository;
import app.socket.ChatSocketFactory;

public final class ChatUseCaseFactory implements javax.inject.Provider {
  /**
   * Each field's generic type, not its name, tells what it supplies: this one gives the ChatApi,
   * chatStoreProvider the ChatDao and chatRepoProvider the ChatResponseMapper.
   */
  public final javax.inject.Provider<ChatApi> chatDaoProvider;

  public final javax.inject.Provider<ChatDao> chatStoreProvider;

  public final javax.inject.Provider<ChatResponseMapper> chatRepoProvider;

  public final javax.inject.Provider<ClassesRepository> chatLocalSourceProvider;

  public final javax.inject.Provider<RoomsRepository> messageDaoProvider;

  public final javax.inject.Provider<ApplicationHelper> chatApiProvider;

  public final javax.inject.Provider<ChatSocketFactory> chatDataSourceProvider;

  public ChatUseCaseFactory(javax.inject.Provider<ChatApi> chatDaoProvider,
      javax.inject.Provider<ChatDao> chatStoreProvider, javax.inject.Provider<ChatResponseMapper> chatRepoProvider,
      javax.inject.Provider<ClassesRepository> chatLocalSourceProvider,
      javax.inject.Provider<RoomsRepository> messageDaoProvider, javax.inject.Provider<ApplicationHelper> chatApiProvider,
      javax.inject.Provider<ChatSocketFactory> chatDataSourceProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.chatStoreProvider = chatStoreProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.chatLocalSourceProvider = chatLocalSourceProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatApiProvider = chatApiProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public Object get() {
    // Providers are called in field declaration order, which is the ChatRepository constructor
    // order: API, DAO, mapper, classes repository, rooms repository, application helper, socket
    // factory.
    return new ChatRepository(chatDaoProvider.get(), chatStoreProvider.get(), chatRepoProvider.get(), chatLocalSourceProvider.get(), messageDaoProvider.get(), chatApiProvider.get(), chatDataSourceProvider.get());
  }
}
