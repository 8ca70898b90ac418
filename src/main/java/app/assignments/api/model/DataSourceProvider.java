package app.assignments.api.model;

import s.a.a;

/**
 * Returns a new AssignmentMapper on each get; the holder shares one provider instance.
 */
public final class DataSourceProvider implements a {
    @Override
    public Object get() {
        return new AssignmentMapper();
    }

    public static final class InstanceHolder {
        public static final DataSourceProvider INSTANCE = new DataSourceProvider();
    }
}
