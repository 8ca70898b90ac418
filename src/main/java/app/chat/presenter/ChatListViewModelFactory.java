package app.chat.presenter;

import app.chat.provider.ChatRepository;
import app.classes.data.ClassesRepository;
import app.messages.factory.MessageUiPlaceholder;

/**
 * Each get() builds a new MessagesListViewModel. The argument order follows the fields:
 * repository, placeholder, then classes.
 */
public final class ChatListViewModelFactory implements s.a.a {
  public final s.a.a<ChatRepository> chatRepositoryProvider;

  public final s.a.a<MessageUiPlaceholder> messageUiPlaceholderProvider;

  public final s.a.a<ClassesRepository> classesRepositoryProvider;

  public ChatListViewModelFactory(s.a.a<ChatRepository> chatRepositoryProvider,
      s.a.a<MessageUiPlaceholder> messageUiPlaceholderProvider,
      s.a.a<ClassesRepository> classesRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.messageUiPlaceholderProvider = messageUiPlaceholderProvider;
    this.classesRepositoryProvider = classesRepositoryProvider;
  }

  @Override
  public Object get() {
    return new MessagesListViewModel(chatRepositoryProvider.get(), messageUiPlaceholderProvider.get(), classesRepositoryProvider.get());
  }
}
