/*
 * Binds a single MaterialCheckBox to a school. executeBindings writes the school's name as the
 * label and its checked flag as the check state, and attaches mCallback2 so a tap calls onClick.
 * onClick starts SubscribeSchoolCoroutine in the view model's scope with that view model and
 * school. A new view model (bit 2) changes no view and is read only at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.schoolapp.main.generated.callback.BindingClickListener;
import app.home.viewmodel.SchoolsMenuViewModel;
import app.home.viewmodel.SubscribeSchoolCoroutine;
import app.organization.model.SchoolsModel;

import java.util.Objects;

public class SchoolCheckBinding extends SchoolBaseBinding implements BindingClickListener.Listener {
    // Dirty flag bits: 1 = school, 2 = view model, 4 = click listener
    public long mDirtyFlags = -1L;
    public final MaterialCheckBox checkBox;
    public final View.OnClickListener mCallback2;

    public SchoolCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // One slot and no id map: the root view itself is the checkbox.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private SchoolCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.checkBox = (MaterialCheckBox) bindings[0];
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback2 = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is in mask 5, so this first pass sets the check state, the label and the
            // listener together.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setSchool(SchoolsModel schoolsModel) {
        this.school = schoolsModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Data-binding id 21 is reported for the school variable, and 32 for the view model below.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setViewModel(SchoolsMenuViewModel schoolsMenuViewModel) {
        this.viewModel = schoolsMenuViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel;
        SchoolsModel schoolsModel = this.school;
        SchoolsMenuViewModel schoolsMenuViewModel = this.viewModel;
        // With no view model set, a tap starts no coroutine.
        if (schoolsMenuViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        if (hasViewModel) {
            Objects.requireNonNull(schoolsMenuViewModel);
            // Throws if the school is null while a view model is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schoolsModel, "school");
            // The coroutine runs in viewModelScope, so it is tied to the view model's lifetime,
            // and with the default start mode it is scheduled at once.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(schoolsMenuViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscribeSchoolCoroutine(schoolsMenuViewModel, schoolsModel, null));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SchoolsModel schoolsModel = this.school;
        String name = null;
        boolean checked = false;
        long schoolDirty = dirtyFlags & 5L;
        // A null school leaves name null and checked false, so the box gets null text and is
        // unchecked.
        if (schoolDirty != 0L && schoolsModel != null) {
            name = schoolsModel.getName();
            checked = schoolsModel.isChecked();
        }
        if (schoolDirty != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, name);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Bit 4 is set only in the constructor here, so the listener is attached on the first
            // pass.
            this.checkBox.setOnClickListener(this.mCallback2);
        }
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
        return false;
    }
}
