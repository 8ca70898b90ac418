package app.chat.di2;

import app.classes.data.ClassesRepository;
import app.stream.paging.PostFilter;
import app.streams.factory.AttachmentsMapperHolder;

/**
 * Builds a new StreamsViewModel on every get(), taking the current value from each of the three
 * providers.
 */
public final class ItemViewModelProvider implements s.a.a {
    public final s.a.a<PostFilter> dataProvider;
    public final s.a.a<ClassesRepository> cacheProvider;
    public final s.a.a<AttachmentsMapperHolder> resourceProvider;

    public ItemViewModelProvider(s.a.a<PostFilter> dataProvider, s.a.a<ClassesRepository> cacheProvider, s.a.a<AttachmentsMapperHolder> resourceProvider) {
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the StreamsViewModel constructor: filter, classes repository,
        // attachments mapper holder.
        return new StreamsViewModel(this.dataProvider.get(), this.cacheProvider.get(), this.resourceProvider.get());
    }
}
