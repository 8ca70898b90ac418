/*
 * Declares the views and the two variables of a news list row, a NewsUI and a NewsActionHandler,
 * and leaves to subclasses how each setter applies its value. The constructor takes views that are
 * already resolved, with the avatar before the cover image. getNews exposes the row's current item
 * to code outside the binding.
 */
package app.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;

import app.onboarding.NewsActionHandler;

public abstract class NewsItemBinding extends ViewDataBinding {
    public final ImageView ivNewsListItemCover;
    public final ImageView ivNewsListItemAvatar;
    public final TextView authorName;
    public final TextView timeAgo;
    public final TextView title;
    /**
     * Stored by setDetailModel, but no mask in the implementation's executeBindings() tests its
     * bit.
     */
    public NewsActionHandler detailModel;
    /**
     * Protected so that subclasses assign it in setNews; other code reads it through getNews.
     */
    protected NewsUI news;

    public NewsItemBinding(Object obj, View view, int i, ImageView authorAvatar, ImageView coverImage, TextView authorName, TextView timeAgo, TextView title) {
        super(obj, view, i);
        this.ivNewsListItemAvatar = authorAvatar;
        this.ivNewsListItemCover = coverImage;
        this.authorName = authorName;
        this.timeAgo = timeAgo;
        this.title = title;
    }

    public abstract void setDetailModel(NewsActionHandler newsActionHandler);

    public abstract void setNews(NewsUI newsUI);

    public NewsUI getNews() {
        return news;
    }
}
