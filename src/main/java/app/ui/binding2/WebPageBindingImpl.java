/*
 * Implements the page screen binding by mirroring four LiveData values of the PagesViewModel onto
 * views: the organization name becomes the toolbar subtitle, the section name the toolbar title,
 * the page count decides tab visibility and the loading flag decides title text visibility. State
 * is shared through the dirtyFlags bit mask. Setters and LiveData callbacks set bits under the
 * object's lock, and executeBindings() takes and clears the mask, then recomputes only the groups
 * whose bits are set. The constructor maps the view tree first, then sets bit 5 and requests a
 * rebind so the first pass fills every bound view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.core_ui.customviews.FontTabLayout;
import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.onboarding.BindingAdapters;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;
import app.pages.data.model.Page;
import app.pages.ui.PagesViewModel;

import java.util.List;

import androidx.databinding.DataBindingComponent;

public class WebPageBindingImpl extends WebPageBinding {

    /**
     * Lets mapBindings() find the app bar (slot 4) and web view (slot 5) by layout id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // bits 0-3: observed LiveData fields, bit 4: view model, bit 5: full rebind
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.appBarLayout, 4);
        viewIdMap.put(R.id.webView, 5);
    }

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is the size of the bindings array: slot 0 root, 1 toolbar, 2 tab layout, 3 title text,
        // 4 app bar and 5 web view, matching the casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 passed up is the number of observed LiveData fields, matching the local ids 0 to 3
        // used in onFieldChange().
        super(bindingComponent, view, 4, (AppBarLayout) bindings[4], (FontTabLayout) bindings[2], (MaterialToolbar) bindings[1], (TextView) bindings[3], (WebView) bindings[5]);
        // Starts with every bit set, and the synchronized block below replaces this with bit 5
        // alone before the first rebind is requested.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 5 (32) forces the first pass of executeBindings() to evaluate every expression.
            this.dirtyFlags = 32;
        }
        // Schedules executeBindings() rather than running it inside the constructor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Reads and clears the mask in one locked step, so a bit set by another thread after this
        // point triggers a later pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagesViewModel pagesViewModel = this.viewModel;
        String subtitle;
        boolean showTabs;
        String title;
        Boolean loading;
        // 63 covers bits 0 to 5. Each group below tests its own LiveData bit plus 16 (view model)
        // and 32 (full rebind). For example, 49 = 1 + 16 + 32, so the subtitle is recomputed when
        // the organization changes, when the view model is replaced or on the first pass.
        if ((63 & j) != 0) {
            if ((j & 49) != 0) {
                LiveData<SchoolsModel> organizationData;
                if (pagesViewModel != null) {
                    organizationData = pagesViewModel.organization;
                } else {
                    organizationData = null;
                }
                // Registers the organization LiveData as local id 0, so its changes come back
                // through onFieldChange() and set bit 0.
                updateLiveDataRegistration(0, organizationData);
                SchoolsModel schoolsModel;
                if (organizationData != null) {
                    schoolsModel = organizationData.getValue();
                } else {
                    schoolsModel = null;
                }
                if (schoolsModel != null) {
                    subtitle = schoolsModel.getName();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // 50 = 2 + 16 + 32, the mask for the pages list.
            if ((j & 50) != 0) {
                LiveData<List<Page>> pagesData;
                if (pagesViewModel != null) {
                    pagesData = pagesViewModel.pagesList;
                } else {
                    pagesData = null;
                }
                updateLiveDataRegistration(1, pagesData);
                // A null view model, LiveData or list counts as size 0, so showTabs ends up false.
                List<Page> pages;
                if (pagesData != null) {
                    pages = pagesData.getValue();
                } else {
                    pages = null;
                }
                // tabs are only shown when there is more than one page
                showTabs = (pages != null ? pages.size() : 0) > 1;
            } else {
                showTabs = false;
            }
            // 52 = 4 + 16 + 32. The title is null whenever the view model, the LiveData or its
            // SectionModel is null.
            if ((j & 52) != 0) {
                LiveData<SectionModel> sectionData;
                if (pagesViewModel != null) {
                    sectionData = pagesViewModel.organizationState;
                } else {
                    sectionData = null;
                }
                updateLiveDataRegistration(2, sectionData);
                SectionModel sectionModel;
                if (sectionData != null) {
                    sectionModel = sectionData.getValue();
                } else {
                    sectionModel = null;
                }
                if (sectionModel != null) {
                    title = sectionModel.getName();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 56 = 8 + 16 + 32. loading stays a boxed Boolean and may be null, and it is passed on
            // to bindVisibility as is.
            if ((j & 56) != 0) {
                LiveData<Boolean> loadingData;
                if (pagesViewModel != null) {
                    loadingData = pagesViewModel.loadingState;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(3, loadingData);
                if (loadingData != null) {
                    loading = loadingData.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
        } else {
            // No relevant bit is set here, and the writes below test the same masks, so no view is
            // touched.
            loading = null;
            subtitle = null;
            showTabs = false;
            title = null;
        }
        // Each view is written only when its mask matches, so unchanged groups leave their views
        // alone, but a null subtitle or title is still written when its bits are set.
        if ((j & 50) != 0) {
            BindingAdapters.bindVisibility(this.tabLayout, showTabs);
        }
        if ((49 & j) != 0) {
            this.toolbar.setSubtitle(subtitle);
        }
        if ((j & 52) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((j & 56) != 0) {
            BindingAdapters.bindVisibility(this.titleView, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, including one added after the last executeBindings() took the mask,
        // means a pass is still due.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes a change by the local id given in updateLiveDataRegistration(); any id above 3 is
        // ignored and reports no change.
        if (i == 0) {
            return onChangeOrganization((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangePagesList((LiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeOrganizationState((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeLoadingState((LiveData) obj, i2);
    }

    /**
     * Only field id 0 marks bit 0. Any other id returns false, which reports no change and
     * requests no rebind.
     */
    private boolean onChangeOrganization(LiveData<SchoolsModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as the organization handler, for bit 1.
     */
    private boolean onChangePagesList(LiveData<List<Page>> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule, for bit 2.
     */
    private boolean onChangeOrganizationState(LiveData<SectionModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule, for bit 3.
     */
    private boolean onChangeLoadingState(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Setting bit 4 makes every group re-read its LiveData from the new view model, or register
     * null when it is null. The 32 passed to notifyPropertyChanged is a property id and is
     * separate from dirty bit 5, which also has the value 32.
     */
    @Override // app.ui.binding2.WebPageBinding
    public void setViewModel(PagesViewModel pagesViewModel) {
        this.viewModel = pagesViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
