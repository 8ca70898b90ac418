/*
 * Keeps the classes menu screen in step with three LiveData values of the view model: the class
 * list, the auth state and the selected ward. setViewModel and each LiveData change set a dirty
 * bit. executeBindings then re-reads only the affected values, registers observers on the current
 * LiveData objects, and updates visibility and text. The select button's visibility follows
 * whether the user is a guardian, and its label follows the selected ward's display name. The
 * class list and the classesTitle view get opposite visibility flags depending on whether the list
 * is empty.
 */
package app.menu.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.auth.model.AuthServiceUser;
import app.tallera.ClassesMenuViewModel;
import app.di.provider2.ClassMenuUI;
import app.di.provider2.WardUI;
import app.onboarding.BindingAdapters;

import io.alterac.blurkit.BlurLayout;

import java.util.List;

public class MenuBindingImpl extends MenuBinding  {

    /**
     * Views found by id fill slots 4 through 8. Slots 0 through 3 hold the blur root, the title,
     * the list and the select button, which are cast without ids in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_schools_menu_fragment, 4);
        sViewsWithIds.put(R.id.tv_classes_title, 5);
        sViewsWithIds.put(R.id.btn_settings, 6);
        sViewsWithIds.put(R.id.listSeparator, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    // 0x1 classesMenu, 0x2 authState, 0x4 selectedWard, 0x8 viewModel, 0x10 initial bind
    public long mDirtyFlags = -1L;

    public MenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots in total, index 0 through 8, each cast to its view type in the constructor
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields: local ids 0, 1 and 2, which executeBindings
        // registers for the class list, auth state and selected ward LiveData.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[3]
            , (BlurLayout) bindings[0]
            , (FloatingActionButton) bindings[8]
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[7]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.selectButton.setTag(null);
        this.blurLayout.setTag(null);
        this.classList.setTag(null);
        this.classesTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-bind bit is set, and it is part of every mask in
                // executeBindings(), so the first pass updates every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ClassesMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks in executeBindings, so a new view model causes every
            // LiveData to be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match those passed to updateLiveDataRegistration: 0 is the class list, 1 the
        // auth state and 2 the selected ward. Only fieldId 0 sets a bit and returns true to
        // request a rebind; any other id, or an unknown local id, returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives mid-pass
            // sets new bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassesMenuViewModel viewModel = mViewModel;
        List<ClassMenuUI> viewModelClassesMenuGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelClassesMenuGetValueIsEmpty = false;
        LiveData<WardUI> viewModelSelectedWard = null;
        LiveData<List<ClassMenuUI>> viewModelClassesMenu = null;
        LiveData<AuthServiceUser> viewModelAuthState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelClassesMenuGetValue = false;
        AuthServiceUser viewModelAuthStateGetValue = null;
        String viewModelSelectedWardGetValueDisplayName = null;
        WardUI viewModelSelectedWardGetValue = null;
        boolean viewModelAuthStateGetValueIsGuardian = false;

        // 0x1f is the union of all five bits, so any dirty state enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers the class list, view model and initial-bind bits. For example, an
            // auth-state change alone gives 0x2 & 0x19 = 0, so the list is not read again.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read ViewModel.classesMenu
                    viewModelClassesMenu = (viewModel != null) ? viewModel.classesMenu : null;
                    // Moves the observer for local id 0 onto the LiveData just read, so
                    // onFieldChange hears its later changes.
                    updateLiveDataRegistration(0, viewModelClassesMenu);

                    if (viewModelClassesMenu != null) {
                        // read ViewModel.classesMenu.getValue()
                        viewModelClassesMenuGetValue = viewModelClassesMenu.getValue();
                    }

                    // a missing list counts as not empty
                    androidxDatabindingViewDataBindingSafeUnboxViewModelClassesMenuGetValueIsEmpty = (viewModelClassesMenuGetValue != null) ? viewModelClassesMenuGetValue.isEmpty() : false;
                    // A null list gives isEmpty false and therefore notEmpty true; an empty list
                    // gives isEmpty true and notEmpty false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelClassesMenuGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelClassesMenuGetValueIsEmpty;
            }

            // 0x1a covers the auth state, view model and initial-bind bits.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read ViewModel.authState
                    viewModelAuthState = (viewModel != null) ? viewModel.authState : null;
                    updateLiveDataRegistration(1, viewModelAuthState);

                    // If there is no auth LiveData or no user value, isGuardian stays false, and
                    // false is what the select button's setVisible call receives.
                    if (viewModelAuthState != null) {
                        // read ViewModel.authState.getValue()
                        viewModelAuthStateGetValue = viewModelAuthState.getValue();
                    }

                    // read ViewModel.authState.getValue().isGuardian()
                    viewModelAuthStateGetValueIsGuardian = (viewModelAuthStateGetValue != null) ? viewModelAuthStateGetValue.isGuardian() : false;
            }
            // 0x1c covers the selected ward, view model and initial-bind bits. If there is no
            // ward, the display name stays null, and setText receives that null as the button
            // label.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read ViewModel.selectedWard
                    viewModelSelectedWard = (viewModel != null) ? viewModel.selectedWard : null;
                    updateLiveDataRegistration(2, viewModelSelectedWard);

                    if (viewModelSelectedWard != null) {
                        // read ViewModel.selectedWard.getValue()
                        viewModelSelectedWardGetValue = viewModelSelectedWard.getValue();
                    }

                    if (viewModelSelectedWardGetValue != null) {
                        // read ViewModel.selectedWard.getValue().displayName
                        viewModelSelectedWardGetValueDisplayName = viewModelSelectedWardGetValue.getDisplayName();
                    }
            }
        }
        // The same button's visibility and label use separate masks, so an auth change never
        // resets the label and a ward change never touches visibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.selectButton, viewModelAuthStateGetValueIsGuardian);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectButton, viewModelSelectedWardGetValueDisplayName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both flags come from the same list value and one is the negation of the other, so
            // the list and the title always get opposite visibility flags.
            BindingAdapters.setVisible(this.classList, androidxDatabindingViewDataBindingSafeUnboxViewModelClassesMenuGetValue);
            BindingAdapters.setVisible(this.classesTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelClassesMenuGetValueIsEmpty);
        }
    }
}
