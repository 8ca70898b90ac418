/*
 * Supplies a new ThreadMessageMapper on each get() call, and ProviderHolder keeps one shared
 * provider instance.
 */
package app.chat.di;

import javax.inject.Provider;

public final class ChatDaoProvider implements Provider<ThreadMessageMapper> {

  @Override
  public ThreadMessageMapper get() {
    return new ThreadMessageMapper();
  }

  public static final class ProviderHolder {
    public static final ChatDaoProvider INSTANCE = new ChatDaoProvider();
  }
}
