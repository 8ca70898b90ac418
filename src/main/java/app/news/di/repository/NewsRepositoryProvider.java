/*
 * Builds a new NewsPagingSourceFactory on each get call from a NewsRemoteSource and a NewsUiMapper
 * taken from the injected providers.
 */
package app.news.di.repository;

import app.news.data.api.NewsRemoteSource;
import app.news.data.local.NewsUiMapper;

import javax.inject.Provider;

public final class NewsRepositoryProvider implements Provider {
    public final Provider<NewsRemoteSource> dbProvider;
    public final Provider<NewsUiMapper> helperProvider;

    public NewsRepositoryProvider(Provider<NewsRemoteSource> dbProvider, Provider<NewsUiMapper> helperProvider) {
        this.dbProvider = dbProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each factory gets whatever instances they
        // return then.
        NewsRemoteSource newsRemoteSource = this.dbProvider.get();
        NewsUiMapper newsUiMapper = this.helperProvider.get();
        return new NewsPagingSourceFactory(newsRemoteSource, newsUiMapper);
    }
}
