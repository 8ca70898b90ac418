/*
 * Binds a live-feed post. A LiveFeedItem supplies the author avatar, name, status and time texts,
 * and its images fill a ViewPager2 whose TabLayout serves as a page indicator. setViewModel sets
 * bit 1, setProfileModel sets bit 2 and the constructor starts with bit 4; executeBindings reads
 * and clears them under the lock. Texts and avatar change only on bit 1 or 4 (mask 5), while the
 * pager adapter and tab mediator are rebuilt on any bit (mask 7), because the adapter also needs
 * the NewsActionHandler.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.feed.di.ImagePagerAdapter;
import app.feed.di.TabConfigurator;
import app.feed.domain.LiveFeedItem;
import app.onboarding.BindingAdapters;
import app.onboarding.NewsActionHandler;

import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.granbyma.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Collections;
import java.util.List;

public class ImageCarouselBinding extends ProfileTabsBindingBase {

    /**
     * Only the tabs view is found by id, in slot 6; the others come from binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    /**
     * The mediator from the last pass, kept so it can be detached before the pager and tabs are
     * linked again.
     */
    private TabLayoutMediator tabMediator;

    static {
        viewsWithIds.put(R.id.tabs, 6);
    }

    public ImageCarouselBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 7 slots are 0 container, 1 avatar, 2 name, 3 time text, 4 status text, 5 pager and 6
        // tabs, matching the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    private ImageCarouselBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TabLayout) bindings[6], (TextView) bindings[2], (ExpandableTextView) bindings[4], (TextView) bindings[3], (ViewPager2) bindings[5]);
        this.dirtyFlags = -1;
        this.avatarImage.setTag(null);
        this.tabsContainer.setTag(null);
        this.nameText.setTag(null);
        this.bioText.setTag(null);
        this.roleText.setTag(null);
        this.viewPager.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is the initial-bind bit; it satisfies both masks 5 and 7, so the first pass
            // fills every view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setProfileModel(@Nullable NewsActionHandler profileModel) {
        this.profileModel = profileModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LiveFeedItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        List list;
        String avatar;
        String author;
        String timeAgo;
        String status;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveFeedItem liveFeedItem = this.viewModel;
        NewsActionHandler profileTabsActionHandler = this.profileModel;
        if ((j & 7) != 0) {
            // When only bit 2 changed, j & 5 is 0, so these strings stay null and the text views
            // are not written either.
            if ((j & 5) != 0 && liveFeedItem != null) {
                avatar = liveFeedItem.getAvatar();
                timeAgo = liveFeedItem.getTimeAgo();
                author = liveFeedItem.getAuthor();
                status = liveFeedItem.getStatus();
            } else {
                avatar = null;
                timeAgo = null;
                author = null;
                status = null;
            }
            // The image list is read on any bit, even a handler-only change, because the adapter
            // below is rebuilt with the handler.
            list = liveFeedItem != null ? liveFeedItem.getLiveFeedImages() : null;
        } else {
            list = null;
            avatar = null;
            author = null;
            timeAgo = null;
            status = null;
        }
        if ((j & 5) != 0) {
            BindingAdapters.loadInitialsAvatar(this.avatarImage, avatar, author, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, author);
            // The status goes through the custom view's setExpandableText instead of the TextView
            // adapter used for the other texts.
            this.bioText.setExpandableText(status);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, timeAgo);
        }
        if ((j & 7) != 0) {
            ViewPager2 viewPager2 = this.viewPager;
            TabLayout tabLayout = this.tabLayout;
            // A null item or a null image list is treated as an empty list.
            if (list == null) {
                list = Collections.emptyList();
            }
            // For 0 images, the pager and tabs are both gone; for 1 image, only the pager shows;
            // for 3 images, both show.
            viewPager2.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            // Tabs act as page indicators, so they are only shown for more than one image
            tabLayout.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            Context context = viewPager2.getContext();
            // A new adapter is built on each pass through this block from the pager's context, the
            // image list and the handler.
            viewPager2.setAdapter(new ImagePagerAdapter(context, list, profileTabsActionHandler));
            // The old mediator is detached first so it stops linking the tabs to the replaced
            // adapter before the new one attaches.
            if (this.tabMediator != null) {
                this.tabMediator.detach();
            }
            this.tabMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabConfigurator(viewPager2));
            this.tabMediator.attach();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
