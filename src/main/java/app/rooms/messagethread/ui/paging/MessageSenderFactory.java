/*
 * Creates a new BoundaryCallbackDependencies on every get() call, pairing the ChatThreadMapper and
 * the MessagesThreadRepository taken from their providers at that moment; the argument order must
 * stay mapper first, repository second.
 */
package app.rooms.messagethread.ui.paging;

import app.messages.thread.ChatThreadMapper;
import app.rooms.di.MessagesThreadRepository;

import javax.inject.Provider;

public final class MessageSenderFactory implements Provider {
    public final Provider<ChatThreadMapper> repositoryProvider;
    public final Provider<MessagesThreadRepository> threadRepositoryProvider;

    public MessageSenderFactory(Provider<ChatThreadMapper> repositoryProvider, Provider<MessagesThreadRepository> threadRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadRepositoryProvider = threadRepositoryProvider;
    }

    @Override
    public BoundaryCallbackDependencies get() {
        return new BoundaryCallbackDependencies(this.repositoryProvider.get(), this.threadRepositoryProvider.get());
    }
}
