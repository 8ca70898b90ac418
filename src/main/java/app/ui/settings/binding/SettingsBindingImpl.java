/*
 * Implements the settings binding by mirroring three LiveData values of the SettingsViewModel and
 * a version string onto views. getLoading() decides the visibility of all four option cards, the
 * selected school's name fills subtitleView, the language name fills titleView, and the version is
 * formatted through the app_version_name resource into versionView. Setters and LiveData callbacks
 * set bits in dirtyFlags under the object's lock, while executeBindings() takes and clears the
 * mask and recomputes only the parts whose bits are set. The constructor sets bit 5 and requests a
 * rebind so the first pass fills every bound view.
 */
package app.ui.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.model.Language;
import app.model.NamedItem;
import app.onboarding.BindingAdapters;
import app.settings.viewmodel.SettingsViewModel;

import androidx.databinding.DataBindingComponent;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Places views found by layout id into slots 8 to 25 of the 26-slot bindings array. Slots 0 to
     * 7 hold the root and the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // bits 0-2: observed LiveData fields, bit 3: version, bit 4: view state, bit 5: full rebind
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.appBarLayout, 8);
        viewIdMap.put(R.id.toolbar, 9);
        viewIdMap.put(R.id.switchList, 10);
        viewIdMap.put(R.id.iv_language_icon, 11);
        viewIdMap.put(R.id.tv_default_language_title, 12);
        viewIdMap.put(R.id.iv_language_dropdown, 13);
        viewIdMap.put(R.id.drop_element_school_icon, 14);
        viewIdMap.put(R.id.tv_default_school_title, 15);
        viewIdMap.put(R.id.iv_default_organization_dropdown, 16);
        viewIdMap.put(R.id.iv_my_organizations_icon, 17);
        viewIdMap.put(R.id.tv_my_organizations_title, 18);
        viewIdMap.put(R.id.tv_my_organizations_count, 19);
        viewIdMap.put(R.id.iv_my_organizations_dropdown, 20);
        viewIdMap.put(R.id.iv_push_groups_icon, 21);
        viewIdMap.put(R.id.tv_push_groups_title, 22);
        viewIdMap.put(R.id.tv_push_groups_count, 23);
        viewIdMap.put(R.id.iv_push_groups_dropdown, 24);
        viewIdMap.put(R.id.privacy_policy_container, 25);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, null, viewIdMap));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the base constructor by position, and 3 is the number of observed LiveData
        // fields (local ids 0 to 2). For example, slot 2 becomes titleView, slot 4 subtitleView
        // and slot 7 versionView, while countView and summaryView come from slots 19 and 23 in
        // viewIdMap.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[8], (MaterialCardView) bindings[1], (MaterialCardView) bindings[3], (MaterialCardView) bindings[5], (MaterialCardView) bindings[6], (ImageView) bindings[14], (ImageView) bindings[16], (ImageView) bindings[13], (ImageView) bindings[11], (ImageView) bindings[20], (ImageView) bindings[17], (ImageView) bindings[24], (ImageView) bindings[21], (MaterialButton) bindings[25], (NestedScrollView) bindings[10], (MaterialToolbar) bindings[9], (MaterialTextView) bindings[2], (MaterialTextView) bindings[12], (MaterialTextView) bindings[4], (MaterialTextView) bindings[15], (MaterialTextView) bindings[19], (MaterialTextView) bindings[18], (MaterialTextView) bindings[23], (MaterialTextView) bindings[22], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        this.languageCard.setTag(null);
        this.schoolCard.setTag(null);
        this.organizationsCard.setTag(null);
        this.pushGroupsCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.versionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 5 (32) on its own forces the first executeBindings() pass to evaluate every
            // group.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // app.ui.settings.binding.SettingsBinding
    public void setVersion(String str) {
        this.version = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override // app.ui.settings.binding.SettingsBinding
    public void setViewState(SettingsViewModel settingsViewModel) {
        this.viewState = settingsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Takes and clears the mask under the lock, so a bit set during this pass schedules
        // another pass rather than being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String versionName = this.version;
        SettingsViewModel settingsViewModel = this.viewState;
        // 40 = 8 + 32, so the version text is rebuilt after setVersion() or on the first pass.
        long versionDirty = 40 & j;
        String languageName = null;
        Boolean optionsVisible = null;
        // Formats through the versionView's resources with versionName as the argument, even when
        // it is null. When neither bit 3 nor bit 5 is set, the text stays null and is not written.
        String versionText = versionDirty != 0 ? this.versionView.getResources().getString(R.string.app_version_name, versionName) : null;
        String schoolName;
        // 55 = 1 + 2 + 4 + 16 + 32, every bit except the version's 8. The masks below are 49
        // (loading), 50 (school) and 52 (language), each being its LiveData bit plus 16 and 32.
        if ((55 & j) != 0) {
            if ((j & 49) != 0) {
                LiveData<Boolean> visibleData;
                if (settingsViewModel != null) {
                    visibleData = settingsViewModel.getLoading();
                } else {
                    visibleData = null;
                }
                // Local id 0 is the loading LiveData, and its value is kept as optionsVisible.
                updateLiveDataRegistration(0, visibleData);
                if (visibleData != null) {
                    optionsVisible = visibleData.getValue();
                } else {
                    optionsVisible = null;
                }
            } else {
                optionsVisible = null;
            }
            if ((j & 50) != 0) {
                LiveData<NamedItem> schoolData;
                if (settingsViewModel != null) {
                    schoolData = settingsViewModel.getSelectedSchoolNames();
                } else {
                    schoolData = null;
                }
                updateLiveDataRegistration(1, schoolData);
                NamedItem school;
                if (schoolData != null) {
                    school = schoolData.getValue();
                } else {
                    school = null;
                }
                if (school != null) {
                    schoolName = school.getName();
                } else {
                    schoolName = null;
                }
            } else {
                schoolName = null;
            }
            if ((j & 52) != 0) {
                LiveData<Language> languageData;
                if (settingsViewModel != null) {
                    languageData = settingsViewModel.getLanguage();
                } else {
                    languageData = null;
                }
                updateLiveDataRegistration(2, languageData);
                Language language;
                if (languageData != null) {
                    language = languageData.getValue();
                } else {
                    language = null;
                }
                // languageName starts as null, so a missing view model, LiveData or Language
                // leaves it null.
                if (language != null) {
                    languageName = language.getName();
                }
            }
        } else {
            languageName = null;
            schoolName = null;
        }
        // All four cards take the one value, so they are shown or hidden together.
        if ((j & 49) != 0) {
            BindingAdapters.bindVisibility(this.languageCard, optionsVisible);
            BindingAdapters.bindVisibility(this.schoolCard, optionsVisible);
            BindingAdapters.bindVisibility(this.organizationsCard, optionsVisible);
            BindingAdapters.bindVisibility(this.pushGroupsCard, optionsVisible);
        }
        // A null languageName or schoolName is still written whenever its mask matches.
        if ((j & 52) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, languageName);
        }
        if ((50 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, schoolName);
        }
        // versionDirty reuses the mask computed earlier, so the text is written in the same passes
        // in which it was formatted.
        if (versionDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, versionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a rebind is still due.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local ids 0 to 2 match the updateLiveDataRegistration() calls in executeBindings(); other
        // ids report no change.
        if (i == 0) {
            return onChangeOptionsVisible((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeSelectedSchool((LiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeLanguage((LiveData) obj, i2);
    }

    /**
     * Only field id 0 marks bit 0. Other ids return false and request no rebind.
     */
    private boolean onChangeOptionsVisible(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule, for bit 1 (selected school).
     */
    private boolean onChangeSelectedSchool(LiveData<NamedItem> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule, for bit 2 (language).
     */
    private boolean onChangeLanguage(LiveData<Language> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
