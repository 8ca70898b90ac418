package app.classes.repository;

/**
 * Stateless factory; each get returns a new ClassSectionMenuMapper.
 */
public final class ClassRepositoryFactory
        implements s.a.a {
    @Override
    public Object get() {
        return new ClassSectionMenuMapper();
    }

    public static final class InstanceHolder {
        public static final ClassRepositoryFactory INSTANCE = new ClassRepositoryFactory();
    }
}
