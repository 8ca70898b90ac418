/*
 * Declares the view references and the NewsUI variable for a news detail layout, and leaves to a
 * subclass how setNews pushes that value into the views. The constructor receives every view
 * already resolved and passes the first three arguments on to ViewDataBinding.
 */
package app.news.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;

public abstract class NewsDetailItemBinding extends ViewDataBinding {
    public final ConstraintLayout authorLayout;
    public final ImageView ivNewsListItemCover;
    public final ImageView ivAuthorAvatar;
    public final NestedScrollView nsvNewsDialog;
    public final TextView authorName;
    public final TextView timeAgo;
    public final TextView title;
    public final WebView wvNewsDialogFragment;
    /**
     * Assigned by the subclass's setNews and read there when bindings execute.
     */
    public NewsUI news;

    /**
     * The avatar image comes before the cover image here, which is the reverse of the field order,
     * so callers must pass views in exactly this sequence.
     */
    public NewsDetailItemBinding(Object obj, View view, int i, ConstraintLayout authorLayout,
                                 FrameLayout webViewContainer, ImageView authorAvatar, ImageView coverImage,
                                 ConstraintLayout contentLayout, NestedScrollView scrollView,
                                 TextView authorName, TextView timeAgo, TextView title, WebView webView) {
        super(obj, view, i);
        this.authorLayout = authorLayout;
        this.ivAuthorAvatar = authorAvatar;
        this.ivNewsListItemCover = coverImage;
        this.nsvNewsDialog = scrollView;
        this.authorName = authorName;
        this.timeAgo = timeAgo;
        this.title = title;
        this.wvNewsDialogFragment = webView;
    }

    public abstract void setNews(NewsUI news);
}
