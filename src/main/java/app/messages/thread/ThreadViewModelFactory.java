/*
 * Builds a MessageThreadViewModel from five injected providers. Each get call asks every provider
 * for its value once, in the order the constructor receives them, and passes the results to the
 * view model constructor, so each call returns a new view model.
 */
package app.messages.thread;

import app.classes.data.ClassesRepository;
import app.rooms.repository.RoomsRepository;
import app.rooms.di.MessagesThreadRepository;
import app.rooms.messagethread.ui.paging.BoundaryCallbackDependencies;

public final class ThreadViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<RoomsRepository> repositoryProvider;
    public final javax.inject.Provider<MessagesThreadRepository> configProvider;
    public final javax.inject.Provider<ClassesRepository> dataSourceProvider;
    public final javax.inject.Provider<ChatThreadMapper> helperProvider;
    public final javax.inject.Provider<BoundaryCallbackDependencies> useCaseProvider;

    /**
     * The providers are only stored here; none of them is called until get runs.
     */
    public ThreadViewModelFactory(javax.inject.Provider<RoomsRepository> repositoryProvider, javax.inject.Provider<MessagesThreadRepository> configProvider, javax.inject.Provider<ClassesRepository> dataSourceProvider, javax.inject.Provider<ChatThreadMapper> helperProvider, javax.inject.Provider<BoundaryCallbackDependencies> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.helperProvider = helperProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        RoomsRepository roomsRepository = this.repositoryProvider.get();
        MessagesThreadRepository messagesThreadRepository = this.configProvider.get();
        ClassesRepository classesRepository = this.dataSourceProvider.get();
        ChatThreadMapper mapper = this.helperProvider.get();
        BoundaryCallbackDependencies dependencies = this.useCaseProvider.get();
        // The local names follow the value types, not the provider field names, so keep this
        // argument order in line with the MessageThreadViewModel constructor when adding a
        // dependency.
        return new MessageThreadViewModel(roomsRepository, messagesThreadRepository, classesRepository, mapper, dependencies);
    }
}
