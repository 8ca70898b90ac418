/*
 * Binds a NewsUI to a list row's author, time-ago and title text, and attaches click listeners to
 * the row root and to the title. The dirty bits are 1 for news, 2 for the detail model and 4 for
 * the initial or full rebind. Each setter records its bit and requests a rebind. executeBindings
 * takes a snapshot of the flags and clears them, writes the texts when bit 1 or 4 is set, and
 * attaches listeners only when bit 4 is set. Each click listener holds this binding as its host
 * together with a distinct id.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.branelor.media.news.ui.model.NewsUI;

import app.news.ui.listener.NewsClickListener;
import app.onboarding.NewsActionHandler;

public class NewsItemBindingImpl extends NewsItemBinding implements NewsClickListener.NewsClickHost {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created once in the constructor and attached only on a bit-4 pass, so a news change does not
     * reattach it.
     */
    public final View.OnClickListener rootClickListener;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener titleClickListener;
    public long mDirtyFlags = -1;

    static {
        // The cover and avatar images have no binding expressions, so they are found by ID at
        // indices 4 and 5.
        viewIdMap.put(R.id.iv_news_list_item_cover, 4);
        viewIdMap.put(R.id.iv_news_list_item_author_avatar, 5);
    }

    public NewsItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 6 is the array size for indices 0 through 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base binding
    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Index 0 is the row root. It is stored here because the base class has no field for it,
        // and it is needed for the root click listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorName.setTag(null);
        this.timeAgo.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id is 1 for the root listener and 2 for the title listener, so the two get different
        // numbers.
        this.rootClickListener = new NewsClickListener(this, 1);
        this.titleClickListener = new NewsClickListener(this, 2);
        synchronized (this) {
            // Bit 4 alone makes the first pass both write the texts (mask 5 includes 4) and attach
            // the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewsUI newsUI = this.news;
        String newsAuthor = null;
        String newsTimeAgo;
        String newsTitle;
        // Mask 5 is bits 1 and 4. Flags 4 with no news leave all three texts null, while flags 1
        // after setNews read them from the NewsUI.
        if ((j & 5) == 0 || newsUI == null) {
            newsTimeAgo = null;
            newsTitle = null;
        } else {
            newsTitle = newsUI.getTitle();
            newsAuthor = newsUI.getAuthor();
            newsTimeAgo = newsUI.getTime_ago();
        }
        // The listeners depend on no variable, so only the constructor pass or an invalidateAll
        // pass sets them.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.title.setOnClickListener(this.titleClickListener);
        }
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, newsAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, newsTimeAgo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsTitle);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 4 drops any pending bits 1 and 2. Nothing is skipped, because the bit-4
            // pass rewrites the texts and the listeners anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 selects the detail model and 16 selects news; any other ID returns false.
        if (5 == variableId) {
            setDetailModel((NewsActionHandler) variable);
        } else if (16 == variableId) {
            setNews((NewsUI) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no LiveData or observables, so field changes are ignored.
        return false;
    }

    @Override
    public void setDetailModel(NewsActionHandler newsDetailHandler) {
        this.detailModel = newsDetailHandler;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings(), so changing the detail model rewrites no
            // view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setNews(NewsUI newsUI) {
        // The field is written before bit 1 is set, so the next pass reads the new item.
        this.news = newsUI;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

}
