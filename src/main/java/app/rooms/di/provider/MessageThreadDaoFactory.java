/*
 * Supplies the ChatRepository DAO by resolving the MessageThreadDB from its provider and asking it
 * for messageDao(); the module is only null-checked.
 */
package app.rooms.di.provider;

import com.branelor.rooms.message_thread.provider.repository.local.MessageThreadDB;

import app.chat.db.dao.ChatRepository;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MessageThreadDaoFactory implements Provider {
    public final Provider<MessageThreadDB> databaseProvider;
    public final MessagesThreadProvider module;

    public MessageThreadDaoFactory(MessagesThreadProvider module, Provider<MessageThreadDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChatRepository get() {
        MessagesThreadProvider module = this.module;
        MessageThreadDB database = this.databaseProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(database, "database");
        ChatRepository provideMessageDao = database.messageDao();
        // A null DAO fails at once with a NullPointerException carrying this message instead of
        // being handed on to the injector.
        Objects.requireNonNull(provideMessageDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideMessageDao;
    }
}
