/*
 * Provider that builds a new ClassSectionMenuViewModel on every get call, from a ClassesRepository
 * and a ClassSectionMenuMapper taken from the two injected providers.
 */
package app.classes.di;

import app.classes.repository.ClassSectionMenuMapper;
import app.classes.data.ClassesRepository;

public final class ViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ClassesRepository> classDataSourceProvider;
    public final javax.inject.Provider<ClassSectionMenuMapper> classRepositoryProvider;

    public ViewModelFactory(javax.inject.Provider<ClassesRepository> classDataSourceProvider, javax.inject.Provider<ClassSectionMenuMapper> classRepositoryProvider) {
        this.classDataSourceProvider = classDataSourceProvider;
        this.classRepositoryProvider = classRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each call asks both providers again, so whether the two dependencies are shared depends
        // on those providers.
        return new ClassSectionMenuViewModel(classDataSourceProvider.get(), classRepositoryProvider.get());
    }
}
