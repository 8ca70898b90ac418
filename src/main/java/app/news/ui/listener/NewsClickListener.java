/*
 * Routes a click on a news item to the item binding's NewsActionHandler, passing the binding's
 * current NewsUI to the handler's onItemSelected callback. The host must be a NewsItemBindingImpl,
 * and the stored action id chooses whether anything runs.
 */
package app.news.ui.listener;

import android.view.View;

import app.news.databinding.NewsItemBindingImpl;
import app.onboarding.NewsActionHandler;

import com.branelor.media.news.ui.model.NewsUI;

import java.util.Objects;

public final class NewsClickListener implements View.OnClickListener {
    public final int action;
    public final NewsClickHost host;

    public NewsClickListener(NewsClickHost obj, int i) {
        this.host = obj;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        NewsClickHost newsClickHost = this.host;
        int i = this.action;
        // A host that is not a NewsItemBindingImpl throws ClassCastException here. A null host
        // passes the cast and then fails the null check.
        NewsItemBindingImpl newsItemBindingImpl = (NewsItemBindingImpl) newsClickHost;
        Objects.requireNonNull(newsItemBindingImpl);
        // Action ids 1 and 2 run the same selection call and any other id does nothing. With no
        // handler set, the click is dropped.
        if (i != 1) {
            if (i == 2) {
                NewsActionHandler newsActionHandler = newsItemBindingImpl.detailModel;
                NewsUI news = newsItemBindingImpl.getNews();
                if (newsActionHandler != null) {
                    newsActionHandler.getOnItemSelected().invoke(news);
                }
            }
        } else {
            NewsActionHandler newsActionHandler = newsItemBindingImpl.detailModel;
            NewsUI news = newsItemBindingImpl.getNews();
            if (newsActionHandler != null) {
                newsActionHandler.getOnItemSelected().invoke(news);
            }
        }
    }

    public interface NewsClickHost {
    }
}
