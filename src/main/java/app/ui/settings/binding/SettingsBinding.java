/*
 * Declares the data-binding base for the settings screen. It holds typed references to the four
 * option cards, the privacy policy button, the toolbar, four text views and the version text, plus
 * the version string and the SettingsViewModel that subclasses apply through setVersion() and
 * setViewState().
 */
package app.ui.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.settings.viewmodel.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    public final MaterialCardView languageCard;
    public final MaterialCardView schoolCard;
    public final MaterialCardView organizationsCard;
    public final MaterialCardView pushGroupsCard;

    public final MaterialButton privacyPolicyButton;

    public final MaterialToolbar toolbar;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView countView;
    public final MaterialTextView summaryView;
    public final TextView versionView;

    /**
     * These are plain public fields written by the setters. Assigning them directly skips the
     * dirty-bit marking that triggers a rebind in the subclass.
     */
    public String version;
    public SettingsViewModel viewState;

    /**
     * Views arrive by position, and only some are kept: the app bar, all eight ImageViews, the
     * scroll view and the second, fourth, sixth and eighth MaterialTextView are accepted but not
     * stored. Reordering these parameters must be matched in the subclass's super call.
     */
    public SettingsBinding(Object obj, View view, int i, AppBarLayout appBarLayout, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, MaterialButton materialButton, NestedScrollView nestedScrollView, MaterialToolbar materialToolbar, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, TextView textView) {
        super(obj, view, i);
        this.languageCard = materialCardView;
        this.schoolCard = materialCardView2;
        this.organizationsCard = materialCardView3;
        this.pushGroupsCard = materialCardView4;
        this.privacyPolicyButton = materialButton;
        this.toolbar = materialToolbar;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView3;
        this.countView = materialTextView5;
        this.summaryView = materialTextView7;
        this.versionView = textView;
    }

    public abstract void setVersion(String str);

    public abstract void setViewState(SettingsViewModel settingsViewModel);
}
