/*
 * Supplies a new ChatThreadMapper on every get call; SingletonHolder keeps one shared instance of
 * this provider.
 */
package app.messages.thread;

public final class ConstructorProvider implements javax.inject.Provider {

    public static final class SingletonHolder {
        public static final ConstructorProvider INSTANCE = new ConstructorProvider();
    }

    @Override
    public final Object get() {
        return new ChatThreadMapper();
    }
}
