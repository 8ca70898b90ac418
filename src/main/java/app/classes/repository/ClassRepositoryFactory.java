/*
 * Provider that returns a new ClassSectionMenuMapper from every get call; InstanceHolder keeps one
 * shared factory instance.
 */
package app.classes.repository;

public final class ClassRepositoryFactory
        implements javax.inject.Provider {
    @Override
    public Object get() {
        return new ClassSectionMenuMapper();
    }

    public static final class InstanceHolder {
        public static final ClassRepositoryFactory INSTANCE = new ClassRepositoryFactory();
    }
}
