/*
 * Assembles a MessagesThreadRepository by pulling one instance from each of six injected providers
 * at the moment get() is called. The providers are stored as given, so each get() call builds a
 * new repository from whatever those providers return at that time; whether the repositories share
 * their parts depends on how the providers themselves are scoped.
 */
package app.rooms.di;

import app.auth.AuthRepository;
import app.chat.db.dao.ChatRepository;
import app.chat.di.ThreadMessageMapper;
import app.rooms.repository.RoomsRepository;
import app.socket.ChatSocketFactory;

import chat.remote.ChatApi;

import javax.inject.Provider;

public final class MessageThreadRepositoryFactory implements Provider {
    public final Provider<ChatApi> threadApiProvider;
    public final Provider<ThreadMessageMapper> threadApiModuleProvider;
    public final Provider<ChatRepository> daoProvider;
    public final Provider<ChatSocketFactory> storeProvider;
    public final Provider<AuthRepository> useCaseProvider;
    public final Provider<RoomsRepository> retryPolicyProvider;

    public MessageThreadRepositoryFactory(Provider<ChatApi> threadApiProvider, Provider<ThreadMessageMapper> threadApiModuleProvider, Provider<ChatRepository> daoProvider, Provider<ChatSocketFactory> storeProvider, Provider<AuthRepository> useCaseProvider, Provider<RoomsRepository> retryPolicyProvider) {
        this.threadApiProvider = threadApiProvider;
        this.threadApiModuleProvider = threadApiModuleProvider;
        this.daoProvider = daoProvider;
        this.storeProvider = storeProvider;
        this.useCaseProvider = useCaseProvider;
        this.retryPolicyProvider = retryPolicyProvider;
    }

    @Override
    public MessagesThreadRepository get() {
        // The argument order must match the MessagesThreadRepository constructor; the field names
        // do not describe the types they hold, so go by each Provider's type parameter.
        return new MessagesThreadRepository(this.threadApiProvider.get(), this.threadApiModuleProvider.get(), this.daoProvider.get(), this.storeProvider.get(), this.useCaseProvider.get(), this.retryPolicyProvider.get());
    }
}
