/*
 * Returns a new MessageUiPlaceholder on each get() call, and the nested Holder keeps one shared
 * factory instance.
 */
package app.messages.factory;

import javax.inject.Provider;

public final class MessageFactory implements Provider {

    @Override
    public Object get() {
        return new MessageUiPlaceholder();
    }

    public static final class Holder {
        public static final MessageFactory instance = new MessageFactory();
    }
}
