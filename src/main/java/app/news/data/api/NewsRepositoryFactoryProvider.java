/*
 * Builds a new NewsRemoteSource on each get call from a NewsApi and a NewsPageCalculator taken
 * from the two injected providers.
 */
package app.news.data.api;

import app.news.data.paging.NewsPageCalculator;

import javax.inject.Provider;

public final class NewsRepositoryFactoryProvider implements Provider {
    public final Provider<NewsApi> dataSourceProvider;
    public final Provider<NewsPageCalculator> daoProvider;

    public NewsRepositoryFactoryProvider(Provider<NewsApi> dataSourceProvider, Provider<NewsPageCalculator> daoProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each source gets whatever instances they
        // return at that moment.
        NewsApi newsApi = this.dataSourceProvider.get();
        NewsPageCalculator newsPageCalculator = this.daoProvider.get();
        return new NewsRemoteSource(newsApi, newsPageCalculator);
    }
}
