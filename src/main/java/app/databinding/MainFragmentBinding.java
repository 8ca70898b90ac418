/*
 * Binds the documents screen to a DocumentsListViewModel. Four LiveData values drive the tab strip
 * and FAB visibility, the list's bottom padding, the progress bar, and the toolbar title and
 * subtitle. executeBindings registers each LiveData in its own slot; when one changes,
 * onFieldChange sets the matching dirty bit so only that group of views is rewritten on the next
 * pass. Replacing the view model (bit 16) or an initial or invalidateAll pass (bit 32) refreshes
 * every group. A FAB click goes back one folder level through popFolder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import app.binding.ViewBindingAdaptersKt;
import app.documents.download.DocumentsListViewModel;
import com.schoolapp.main.generated.callback.BindingClickListener;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;

public class MainFragmentBinding extends MainFragmentBaseBinding implements BindingClickListener.Listener {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    // Dirty flag bits: 1 = selected folder, 2 = loading, 4 = organization, 8 = section,
    // 16 = view model, 32 = click listener
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public final View.OnClickListener mCallback4;

    static {
        idToIndex.put(R.id.appBarLayout, 7);
        idToIndex.put(R.id.cl_staff_container, 8);
    }

    public MainFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, idToIndex));
    }

    private MainFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 matches the number of observed LiveData slots that onFieldChange() handles.
        super(bindingComponent, view, 4, (AppBarLayout) bindings[7], (ConstraintLayout) bindings[8], (FloatingActionButton) bindings[6], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (TabLayout) bindings[5], (MaterialToolbar) bindings[1], (MaterialTextView) bindings[2]);
        this.fab.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.rvDocumentsList.setTag(null);
        this.tabFolderStack.setTag(null);
        this.toolbar.setTag(null);
        this.txtEmptyResults.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener built around this binding with id 1; it is set on the FAB when bit 32 is dirty,
        // and onClick ignores the id.
        this.mCallback4 = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 32 is part of every group mask (49, 50, 52, 56), so this one bit makes the first
            // pass bind all views and attach the FAB listener.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DocumentsListViewModel documentsListViewModel) {
        this.viewModel = documentsListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        // Id 32 is the same data-binding id that setVariable accepts.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        if (documentsListViewModel != null) {
            // A FAB click with no view model set does nothing.
            documentsListViewModel.popFolder();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so LiveData changes reported while binding set
            // bits for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        float bottomPadding;
        boolean showTabs;
        Boolean loading;
        boolean showTitle;
        String subtitle;
        String title;
        // 63 is the union of all six bits. Each inner mask is one source bit plus 16 and 32; for
        // example, 49 = 1 + 16 + 32 for the selected-folder group.
        if ((dirtyFlags & 63L) != 0L) {
            long selectedFolderDirty = dirtyFlags & 49L;
            if (selectedFolderDirty != 0L) {
                LiveData<Boolean> hasSelectedFolder;
                if (documentsListViewModel != null) {
                    hasSelectedFolder = documentsListViewModel.hasSelectedFolder;
                } else {
                    hasSelectedFolder = null;
                }
                // Registering slot 0 replaces whatever LiveData was observed there, so swapping
                // view models moves observation to the new object; null clears the slot.
                updateLiveDataRegistration(0, hasSelectedFolder);
                // safeUnbox turns a missing or null value into false, so no folder counts as
                // selected until the LiveData holds true.
                boolean folderSelected = ViewDataBinding.safeUnbox(hasSelectedFolder != null ? hasSelectedFolder.getValue() : null);
                if (selectedFolderDirty != 0L) {
                    // Bits 128 and 64 are set only on the local copy and never reach mDirtyFlags.
                    dirtyFlags |= folderSelected ? 128L : 64L;
                }
                // With a folder selected the list uses the bottom_menu_height_minus_32 dimension
                // in pixels; otherwise it uses bottom_menu_height.
                bottomPadding = this.rvDocumentsList.getResources()
                        .getDimension(folderSelected ? R.dimen.bottom_menu_height_minus_32 : R.dimen.bottom_menu_height);
                // Tabs and the FAB show only at the top level, when no folder is selected.
                showTabs = !folderSelected;
            } else {
                bottomPadding = 0.0F;
                showTabs = false;
            }
            if ((dirtyFlags & 50L) != 0L) {
                LiveData isLoading;
                if (documentsListViewModel != null) {
                    isLoading = documentsListViewModel.isLoading;
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(1, isLoading);
                if (isLoading != null) {
                    // isLoading is a raw LiveData, so its value is cast to Boolean here.
                    loading = (Boolean) isLoading.getValue();
                } else {
                    loading = null;
                }
                showTitle = !ViewDataBinding.safeUnbox(loading);
            } else {
                loading = null;
                showTitle = false;
            }
            if ((dirtyFlags & 52L) != 0L) {
                LiveData<SchoolsModel> organizationsLiveData;
                if (documentsListViewModel != null) {
                    organizationsLiveData = documentsListViewModel.organizationsLiveData;
                } else {
                    organizationsLiveData = null;
                }
                updateLiveDataRegistration(2, organizationsLiveData);
                SchoolsModel school;
                if (organizationsLiveData != null) {
                    school = organizationsLiveData.getValue();
                } else {
                    school = null;
                }
                // A missing school leaves the subtitle null, and that null is passed to the
                // toolbar.
                if (school != null) {
                    subtitle = school.getName();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 56L) != 0L) {
                LiveData<SectionModel> selectedOrganizationLiveData;
                if (documentsListViewModel != null) {
                    selectedOrganizationLiveData = documentsListViewModel.selectedOrganizationLiveData;
                } else {
                    selectedOrganizationLiveData = null;
                }
                updateLiveDataRegistration(3, selectedOrganizationLiveData);
                SectionModel section;
                if (selectedOrganizationLiveData != null) {
                    section = selectedOrganizationLiveData.getValue();
                } else {
                    section = null;
                }
                if (section != null) {
                    title = section.getName();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            title = null;
            bottomPadding = 0.0F;
            showTabs = false;
            loading = null;
            subtitle = null;
            showTitle = false;
        }
        if ((dirtyFlags & 49L) != 0L) {
            ViewBindingAdaptersKt.bindVisibility(this.fab, showTabs);
            View list = this.rvDocumentsList;
            // Rounds the float pixel size to the nearest int, but a non-zero size that rounds to 0
            // becomes 1 or -1: 47.6 gives 48, 0.3 gives 1, -0.3 gives -1 and 0.0 gives 0.
            int rounded = (int) (0.5F + bottomPadding);
            int paddingBottom = rounded != 0 ? rounded : bottomPadding == 0.0F ? 0 : bottomPadding > 0.0F ? 1 : -1;
            // Only the bottom padding changes; the other three sides are read back from the list
            // so they keep their current values.
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), paddingBottom);
            ViewBindingAdaptersKt.bindVisibility(this.tabFolderStack, showTabs);
        }
        if ((dirtyFlags & 32L) != 0L) {
            this.fab.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 50L) != 0L) {
            // The raw Boolean is passed on, so a null loading value reaches bindVisibility as
            // null.
            ViewBindingAdaptersKt.bindVisibility(this.progressBar, loading);
        }
        if ((dirtyFlags & 52L) != 0L) {
            this.toolbar.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 56L) != 0L) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 32 is enough to rebind everything, since every group mask includes
            // it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable, id 32, is handled; any other id returns false.
        if (variableId == 32) {
            setViewModel((DocumentsListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slots 0 to 3 map to bits 1, 2, 4 and 8 (selected folder, loading, organization,
        // section); any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData section = (LiveData) object;
                    // Only fieldId 0 marks the bit; other field ids return false without
                    // scheduling work.
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData organization = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData isLoading = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData hasSelectedFolder = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
