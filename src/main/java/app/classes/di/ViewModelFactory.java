package app.classes.di;

import app.classes.repository.ClassSectionMenuMapper;
import app.classes.data.ClassesRepository;

/**
 * Builds a new ClassSectionMenuViewModel on each get, taking one value from each provider in
 * constructor order.
 */
public final class ViewModelFactory implements s.a.a {
    public final s.a.a<ClassesRepository> classDataSourceProvider;
    public final s.a.a<ClassSectionMenuMapper> classRepositoryProvider;

    public ViewModelFactory(s.a.a<ClassesRepository> classDataSourceProvider, s.a.a<ClassSectionMenuMapper> classRepositoryProvider) {
        this.classDataSourceProvider = classDataSourceProvider;
        this.classRepositoryProvider = classRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ClassSectionMenuViewModel(classDataSourceProvider.get(), classRepositoryProvider.get());
    }
}
