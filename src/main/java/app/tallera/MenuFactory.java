/*
 * Builds a new ClassesMenuViewModel on each get call. At that moment it asks each of four injected
 * providers for a value, in constructor order: auth repository, rooms repository, classes
 * repository and ward UI mapper. The field names do not match the types they hold, so go by the
 * generic types when wiring.
 */
package app.tallera;

import app.classes.data.ClassesRepository;
import app.rooms.repository.RoomsRepository;
import app.auth.AuthRepository;
import app.di.provider2.WardUiMapper;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result.
 */
public final class MenuFactory implements javax.inject.Provider {
    public final javax.inject.Provider<AuthRepository> repositoryProvider;
    public final javax.inject.Provider<RoomsRepository> mapperProvider;
    public final javax.inject.Provider<ClassesRepository> apiProvider;
    public final javax.inject.Provider<WardUiMapper> viewModelProvider;

    public MenuFactory(
        javax.inject.Provider<AuthRepository> repositoryProvider,
        javax.inject.Provider<RoomsRepository> mapperProvider,
        javax.inject.Provider<ClassesRepository> apiProvider,
        javax.inject.Provider<WardUiMapper> viewModelProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.apiProvider = apiProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public Object get() {
        return new ClassesMenuViewModel(
            this.repositoryProvider.get(),
            this.mapperProvider.get(),
            this.apiProvider.get(),
            this.viewModelProvider.get()
        );
    }
}
