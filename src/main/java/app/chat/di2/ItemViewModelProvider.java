/*
 * Supplies a StreamsViewModel from three injected providers. Each get call asks every provider for
 * a fresh value and builds a new view model, so no instance is cached here.
 */
package app.chat.di2;

import app.classes.data.ClassesRepository;
import app.stream.paging.PostFilter;
import app.streams.factory.AttachmentsMapperHolder;

public final class ItemViewModelProvider implements javax.inject.Provider {
    public final javax.inject.Provider<PostFilter> dataProvider;
    public final javax.inject.Provider<ClassesRepository> cacheProvider;
    public final javax.inject.Provider<AttachmentsMapperHolder> resourceProvider;

    public ItemViewModelProvider(javax.inject.Provider<PostFilter> dataProvider, javax.inject.Provider<ClassesRepository> cacheProvider, javax.inject.Provider<AttachmentsMapperHolder> resourceProvider) {
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Object get() {
        // Arguments pass in constructor order: the filter, then the classes repository, then the
        // attachments mapper holder.
        return new StreamsViewModel(this.dataProvider.get(), this.cacheProvider.get(), this.resourceProvider.get());
    }
}
