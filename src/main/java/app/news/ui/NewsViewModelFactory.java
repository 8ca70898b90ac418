package app.news.ui;

import app.news.data.local.NewsUiMapper;
import app.news.di.repository.NewsPagingSourceFactory;
import app.organization.repository.OrganizationViewModel;

public final class NewsViewModelFactory implements s.a.a {
    public final s.a.a<OrganizationViewModel> sessionProvider;
    public final s.a.a<NewsPagingSourceFactory> newsDetailProvider;
    public final s.a.a<NewsUiMapper> newsListProvider;

    /**
     * The argument order must match the NewsViewModel constructor: session, then the paging source
     * factory, then the UI mapper.
     */
    public NewsViewModelFactory(s.a.a<OrganizationViewModel> sessionProvider, s.a.a<NewsPagingSourceFactory> newsDetailProvider, s.a.a<NewsUiMapper> newsListProvider) {
        this.sessionProvider = sessionProvider;
        this.newsDetailProvider = newsDetailProvider;
        this.newsListProvider = newsListProvider;
    }

    @Override // s.a.a
    public Object get() {
        // Each call creates a new view model from the current values of all three providers.
        return new NewsViewModel(this.sessionProvider.get(), this.newsDetailProvider.get(), this.newsListProvider.get());
    }
}
