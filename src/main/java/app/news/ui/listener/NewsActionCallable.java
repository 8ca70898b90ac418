package app.news.ui.listener;

import app.news.databinding.NewsListBindingImpl;
import app.news.ui.NewsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose invoke invalidates the bound view model's news data source, so the list reloads; always
 * returns null.
 */
public final class NewsActionCallable implements Function0 {
    public final NewsActionSource host;

    public NewsActionCallable(NewsActionSource obj, int i) {
        this.host = obj;
    }

    @Override
    public final Object invoke() {
        // The host must be a NewsListBindingImpl or the cast throws. With no view model bound yet
        // the call does nothing.
        NewsViewModel newsViewModel = ((NewsListBindingImpl) this.host).viewModel;
        if (newsViewModel != null) {
            newsViewModel.getNewsDataSourceFactory().invalidateSource();
        }
        return null;
    }

    public interface NewsActionSource {
    }
}
