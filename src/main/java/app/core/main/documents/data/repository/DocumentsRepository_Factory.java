/*
 * Supplies the documents repository to dependency injection by pulling an API, a folder cache and
 * a mapper from its three providers at each get() and passing them to the constructor in that
 * order.
 */
package app.core.main.documents.data.repository;

import app.documents.api.DocumentsApi;
import app.documents.folders.FolderList;
import app.documents.mapping.DocumentsMapper;
import app.documents.source.DocumentsRepository;

import javax.inject.Provider;

/**
 * Builds the documents repository from the API, the folder cache and the mapper on every get().
 */
public final class DocumentsRepository_Factory implements Provider {
    public final Provider<DocumentsApi> apiProvider;
    public final Provider<FolderList> cacheProvider;
    public final Provider<DocumentsMapper> mapperProvider;

    public DocumentsRepository_Factory(Provider<DocumentsApi> apiProvider, Provider<FolderList> cacheProvider,
            Provider<DocumentsMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public DocumentsRepository get() {
        // Each provider is asked again on every call; whether it returns a shared instance depends
        // on how that provider is bound.
        return new DocumentsRepository(apiProvider.get(), cacheProvider.get(), mapperProvider.get());
    }
}
