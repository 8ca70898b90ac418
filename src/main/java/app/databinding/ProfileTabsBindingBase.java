/*
 * Declares an image, a constraint container, a tab strip, two text views, an expandable text view
 * and a pager, assigned once from the constructor. It also holds two bind variables whose setters
 * subclasses provide.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.feed.domain.LiveFeedItem;
import app.onboarding.NewsActionHandler;

import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileTabsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final ConstraintLayout tabsContainer;
    public final ExpandableTextView bioText;
    public final TextView nameText;
    public final TabLayout tabLayout;
    public final TextView roleText;
    public final ViewPager2 viewPager;
    /**
     * Both bind variables stay null until the subclass setters assign them.
     */
    public NewsActionHandler profileModel;
    public LiveFeedItem viewModel;

    static {
        // Assigned in a static block rather than at the declaration, so the field is not a
        // compile-time constant and every read goes through the field.
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field order: tabLayout comes third and nameText fourth, so
     * callers must pass views in the order this signature lists them.
     */
    public ProfileTabsBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView avatarImage, ConstraintLayout tabsContainer, TabLayout tabLayout, TextView nameText, ExpandableTextView bioText, TextView roleText, ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.tabsContainer = tabsContainer;
        this.tabLayout = tabLayout;
        this.nameText = nameText;
        this.bioText = bioText;
        this.roleText = roleText;
        this.viewPager = viewPager;
    }

    public abstract void setProfileModel(NewsActionHandler profileModel);

    public abstract void setViewModel(LiveFeedItem liveFeedItem);
}
