/*
 * Binds one row of the school menu. The school's name goes to the title text, and the text shows
 * as selected when the school's id matches the view model's currentSchoolId. executeBindings
 * observes currentSchoolId in slot 0, so a change there marks bit 1 and reruns only the selection
 * check. Tapping the row calls onClick, which asks the view model's repository to select this
 * school.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.granbyma.R;
import app.onboarding.BindingAdapters;
import com.schoolapp.main.generated.callback.BindingClickListener;
import app.home.viewmodel.SchoolsMenuViewModel;
import app.organization.model.SchoolsModel;

import java.util.Objects;

public class SchoolItemBinding extends TitleBindingBase implements BindingClickListener.Listener {
    // Dirty flag bits: 1 = current school id, 2 = item, 4 = option, 8 = click listener
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    // The title row's text view, which TitleBindingBase keeps as txt.
    private final TextView textView;
    public final View.OnClickListener mCallback2;

    public SchoolItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private SchoolItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the single observable slot, used for currentSchoolId.
        super(bindingComponent, view, 1, (TextView) bindings[1]);
        this.textView = this.txt;
        this.textView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback2 = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 8 is included in masks 15 and 10, so the first pass sets the name, the selected
            // state and the click listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setItem(SchoolsModel schoolsModel) {
        this.item = schoolsModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Id 21 is reported for the item and 32 for the option below.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setOption(SchoolsMenuViewModel schoolsMenuViewModel) {
        this.option = schoolsMenuViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasOption;
        SchoolsModel schoolsModel = this.item;
        // Read at tap time, so the latest item and option set on the binding are used.
        SchoolsMenuViewModel schoolsMenuViewModel = this.option;
        if (schoolsMenuViewModel != null) {
            hasOption = true;
        } else {
            hasOption = false;
        }
        if (hasOption) {
            Objects.requireNonNull(schoolsMenuViewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schoolsModel, "school");
            // Throws if the item is null while an option is set.
            schoolsMenuViewModel.repository.selectSchool(schoolsModel.getId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SchoolsModel schoolsModel = this.item;
        SchoolsMenuViewModel schoolsMenuViewModel = this.option;
        // Mask 15 covers every bit, so any change, including a change of the current id alone,
        // recomputes the selected state.
        long selectionDirty = dirtyFlags & 15L;
        String name = null;
        boolean selected = false;
        if (selectionDirty != 0L) {
            // Missing ids count as 0. An item with id 7 is selected when currentSchoolId holds 7,
            // and not when it holds null, which compares as 0.
            long schoolId = schoolsModel != null ? schoolsModel.getId() : 0L;
            LiveData<Long> currentSchoolId;
            if (schoolsMenuViewModel != null) {
                currentSchoolId = schoolsMenuViewModel.currentSchoolId;
            } else {
                currentSchoolId = null;
            }
            // Slot 0 is the only local field id that onFieldChange() accepts. Changes reported
            // there set bit 1.
            updateLiveDataRegistration(0, currentSchoolId);
            Long currentId;
            if (currentSchoolId != null) {
                currentId = currentSchoolId.getValue();
            } else {
                currentId = null;
            }
            if (schoolId == (currentId == null ? 0L : currentId.longValue())) {
                selected = true;
            }
            // The name is read only for bit 2 or 8, so a change of the current id alone leaves the
            // text untouched.
            if ((dirtyFlags & 10L) != 0L && schoolsModel != null) {
                name = schoolsModel.getName();
            }
        }
        if ((dirtyFlags & 10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, name);
        }
        if (selectionDirty != 0L) {
            // BindingAdapters.setSelectedState receives the result of the id comparison each time
            // the selection mask is dirty.
            BindingAdapters.setSelectedState(this.textView, selected);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback2);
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
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData currentSchoolId = (LiveData) object;
        // Only fieldId 0 on slot 0 sets bit 1 and returns true; anything else reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
