/*
 * Binds a NewsUI to the author, time-ago and title text of a news detail layout. Views are found
 * once through mapBindings into a ten-slot array and handed to the base class. State lives in
 * mDirtyFlags: value 1 means news changed and value 2 means a full rebind. setNews and
 * invalidateAll set their bit and call requestRebind. executeBindings then takes a snapshot of the
 * flags, clears them under the lock and writes the three texts when either bit was set.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.branelor.media.news.ui.model.NewsUI;

public class NewsDetailItemBindingImpl extends NewsDetailItemBinding {
    /**
     * Views without binding expressions are found by ID and stored at these indices of the array
     * mapBindings returns.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        viewIdMap.put(R.id.layout, 4);
        viewIdMap.put(R.id.iv_news_list_item_cover, 5);
        viewIdMap.put(R.id.cl_author, 6);
        viewIdMap.put(R.id.iv_news_list_item_author_avatar, 7);
        viewIdMap.put(R.id.fl_webview_news, 8);
        viewIdMap.put(R.id.wv_news_dialog_fragment, 9);
    }

    public NewsDetailItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 10 is the size of the bindings array, which covers indices 0 through 9 read by the next
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base binding
    private NewsDetailItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (ConstraintLayout) bindings[6],
                (FrameLayout) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[4],
                (NestedScrollView) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (WebView) bindings[9]);
        this.nsvNewsDialog.setTag(null);
        this.authorName.setTag(null);
        this.timeAgo.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can later be looked up
        // from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit is set, so the first executeBindings() pass writes every
            // text view even before news is set.
            this.mDirtyFlags = 2L;
        }
        // Schedules executeBindings() for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String newsAuthor = null;
        String newsTimeAgo;
        String newsTitle;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setNews that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsUI newsUI = this.news;
        // Mask 3 covers both bits. With flags 2 and no news yet, all three strings stay null and
        // the views get null text. With flags 1 after setNews, the strings come from the NewsUI.
        if ((j & 3) == 0 || newsUI == null) {
            newsTimeAgo = null;
            newsTitle = null;
        } else {
            newsTitle = newsUI.getTitle();
            newsAuthor = newsUI.getAuthor();
            newsTimeAgo = newsUI.getTime_ago();
        }
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, newsAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, newsTimeAgo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 16 is the ID that this binding treats as news. Any other ID returns false, which tells
        // the caller that the variable was not applied.
        if (16 == variableId) {
            setNews((NewsUI) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class makes no LiveData or observable registrations, so there are no field changes
        // to react to.
        return false;
    }

    @Override
    public void setNews(NewsUI newsUI) {
        // The field is written before the dirty bit is set, so any pass that sees bit 1 reads the
        // new value.
        this.news = newsUI;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
