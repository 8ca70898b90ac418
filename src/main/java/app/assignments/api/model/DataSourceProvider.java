/*
 * Hands out a new AssignmentMapper on each get; InstanceHolder keeps one stateless provider
 * instance for all callers.
 */
package app.assignments.api.model;

import javax.inject.Provider;

public final class DataSourceProvider implements Provider {
    @Override
    public Object get() {
        return new AssignmentMapper();
    }

    public static final class InstanceHolder {
        public static final DataSourceProvider INSTANCE = new DataSourceProvider();
    }
}
