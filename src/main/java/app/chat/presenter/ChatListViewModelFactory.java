/*
 * Builds a new MessagesListViewModel on each get(). It pulls a chat repository, a message
 * placeholder and a classes repository from their providers at that moment, so each view model
 * gets whatever instances those providers hand out.
 */
package app.chat.presenter;

import app.chat.provider.ChatRepository;
import app.classes.data.ClassesRepository;
import app.messages.factory.MessageUiPlaceholder;

public final class ChatListViewModelFactory implements javax.inject.Provider {
  public final javax.inject.Provider<ChatRepository> chatRepositoryProvider;

  public final javax.inject.Provider<MessageUiPlaceholder> messageUiPlaceholderProvider;

  public final javax.inject.Provider<ClassesRepository> classesRepositoryProvider;

  public ChatListViewModelFactory(javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<MessageUiPlaceholder> messageUiPlaceholderProvider,
      javax.inject.Provider<ClassesRepository> classesRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.messageUiPlaceholderProvider = messageUiPlaceholderProvider;
    this.classesRepositoryProvider = classesRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments must stay in the MessagesListViewModel constructor's parameter order.
    return new MessagesListViewModel(chatRepositoryProvider.get(), messageUiPlaceholderProvider.get(), classesRepositoryProvider.get());
  }
}
