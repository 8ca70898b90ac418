/*
 * Returns a new ChatResponseMapper on each get(), and InstanceHolder keeps one shared factory.
 */
package app.chat.factory;

public final class ChatRepositoryFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new ChatResponseMapper();
    }

    public static final class InstanceHolder {
        public static final ChatRepositoryFactory INSTANCE = new ChatRepositoryFactory();
    }
}
