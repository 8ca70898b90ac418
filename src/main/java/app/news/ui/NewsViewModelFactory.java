/*
 * Builds a NewsViewModel on each get() and asks its three providers only at that moment. The
 * arguments reach NewsViewModel in this constructor's order: the OrganizationViewModel, then the
 * NewsPagingSourceFactory, then the NewsUiMapper.
 */
package app.news.ui;

import app.news.data.local.NewsUiMapper;
import app.news.di.repository.NewsPagingSourceFactory;
import app.organization.repository.OrganizationViewModel;

public final class NewsViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OrganizationViewModel> sessionProvider;
    public final javax.inject.Provider<NewsPagingSourceFactory> newsDetailProvider;
    public final javax.inject.Provider<NewsUiMapper> newsListProvider;

    public NewsViewModelFactory(javax.inject.Provider<OrganizationViewModel> sessionProvider, javax.inject.Provider<NewsPagingSourceFactory> newsDetailProvider, javax.inject.Provider<NewsUiMapper> newsListProvider) {
        this.sessionProvider = sessionProvider;
        this.newsDetailProvider = newsDetailProvider;
        this.newsListProvider = newsListProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new NewsViewModel(this.sessionProvider.get(), this.newsDetailProvider.get(), this.newsListProvider.get());
    }
}
