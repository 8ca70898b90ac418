package app.messages.thread;

import app.classes.data.ClassesRepository;
import app.rooms.repository.RoomsRepository;
import app.rooms.di.MessagesThreadRepository;
import app.rooms.messagethread.ui.paging.BoundaryCallbackDependencies;

/**
 * Builds a new MessageThreadViewModel on every get(), pulling a fresh value from each of the five
 * providers.
 */
public final class ThreadViewModelFactory implements s.a.a {

    public final s.a.a<RoomsRepository> repositoryProvider;
    public final s.a.a<MessagesThreadRepository> configProvider;
    public final s.a.a<ClassesRepository> dataSourceProvider;
    public final s.a.a<ChatThreadMapper> helperProvider;
    public final s.a.a<BoundaryCallbackDependencies> useCaseProvider;

    public ThreadViewModelFactory(s.a.a<RoomsRepository> repositoryProvider, s.a.a<MessagesThreadRepository> configProvider, s.a.a<ClassesRepository> dataSourceProvider, s.a.a<ChatThreadMapper> helperProvider, s.a.a<BoundaryCallbackDependencies> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.helperProvider = helperProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor-argument order; the order matters only if a provider's
        // get() has side effects.
        RoomsRepository roomsRepository = this.repositoryProvider.get();
        MessagesThreadRepository messagesThreadRepository = this.configProvider.get();
        ClassesRepository classesRepository = this.dataSourceProvider.get();
        ChatThreadMapper mapper = this.helperProvider.get();
        BoundaryCallbackDependencies dependencies = this.useCaseProvider.get();
        return new MessageThreadViewModel(roomsRepository, messagesThreadRepository, classesRepository, mapper, dependencies);
    }
}
