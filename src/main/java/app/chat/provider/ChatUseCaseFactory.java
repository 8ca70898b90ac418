package app.chat.provider;

import app.auth.session.SessionManager;
import app.chat.dao.ChatDao;
import app.chat.factory.ChatResponseMapper;
import app.chat.repo.api.ChatApi;
import app.classes.data.ClassesRepository;
import app.rooms.repository.RoomsRepository;
import app.socket.ChatSocketFactory;

/**
 * Builds a ChatRepository from seven providers. Each get() resolves all of them again, so every
 * call yields a new repository.
 */
public final class ChatUseCaseFactory implements s.a.a {
  /**
   * The field names do not match their element types, so go by the type parameter when wiring.
   */
  public final s.a.a<ChatApi> chatDaoProvider;

  public final s.a.a<ChatDao> chatStoreProvider;

  public final s.a.a<ChatResponseMapper> chatRepoProvider;

  public final s.a.a<ClassesRepository> chatLocalSourceProvider;

  public final s.a.a<RoomsRepository> messageDaoProvider;

  public final s.a.a<SessionManager> chatApiProvider;

  public final s.a.a<ChatSocketFactory> chatDataSourceProvider;

  public ChatUseCaseFactory(s.a.a<ChatApi> chatDaoProvider,
      s.a.a<ChatDao> chatStoreProvider, s.a.a<ChatResponseMapper> chatRepoProvider,
      s.a.a<ClassesRepository> chatLocalSourceProvider,
      s.a.a<RoomsRepository> messageDaoProvider, s.a.a<SessionManager> chatApiProvider,
      s.a.a<ChatSocketFactory> chatDataSourceProvider) {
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
    // The argument order must match the ChatRepository constructor exactly. Several neighbouring
    // parameters differ only by type, so reordering the fields here silently swaps nothing but
    // breaks compilation or injection.
    return new ChatRepository(chatDaoProvider.get(), chatStoreProvider.get(), chatRepoProvider.get(), chatLocalSourceProvider.get(), messageDaoProvider.get(), chatApiProvider.get(), chatDataSourceProvider.get());
  }
}
