package app.tallera;

import app.classes.data.ClassesRepository;
import app.rooms.repository.RoomsRepository;
import app.auth.AuthRepository;
import app.di.provider2.WardUiMapper;

/**
 * Builds a ClassesMenuViewModel for each get() call. The four providers are passed in constructor
 * order, whatever their field names suggest.
 */
public final class MenuFactory implements s.a.a {
    public final s.a.a<AuthRepository> repositoryProvider;
    public final s.a.a<RoomsRepository> mapperProvider;
    public final s.a.a<ClassesRepository> apiProvider;
    public final s.a.a<WardUiMapper> viewModelProvider;

    public MenuFactory(
        s.a.a<AuthRepository> repositoryProvider,
        s.a.a<RoomsRepository> mapperProvider,
        s.a.a<ClassesRepository> apiProvider,
        s.a.a<WardUiMapper> viewModelProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.apiProvider = apiProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the ClassesMenuViewModel constructor: auth, rooms,
        // classes, then ward mapper.
        return new ClassesMenuViewModel(
            this.repositoryProvider.get(),
            this.mapperProvider.get(),
            this.apiProvider.get(),
            this.viewModelProvider.get()
        );
    }
}
