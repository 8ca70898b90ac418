/*
 * Hands out a new AttachmentsState on each get() call, and the nested Holder keeps one shared
 * provider instance.
 */
package app.attachments;

import javax.inject.Provider;

public final class DependencyProvider implements Provider {

    @Override
    public Object get() {
        return new AttachmentsState();
    }

    public static final class Holder {
        public static final DependencyProvider instance = new DependencyProvider();
    }
}
