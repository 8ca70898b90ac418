/*
 * Fills the forms fragment header from the view model's current Form. Setting a view model, or a
 * change to its formContents LiveData, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and reads the Form. It writes the
 * intro description, intro title and name into three TextViews, sets their visibility from
 * emptiness and applies the form's font color to the subtitle. The LiveData is observed as local
 * field 0, so later value changes return through onFieldChange.
 */
package app.forms.ui.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.forms.ui.FormsViewModel;
import app.forms.ui.ViewVisibilityKt;

import forms.domain.Form;

import kotlin.jvm.internal.Intrinsics;

public class FormsFragmentBindingImpl extends FormsFragmentBinding {
    /**
     * Maps layout view ids to slots 4 to 9 of the bindings array. Slots 0 to 3 hold the root
     * coordinator and the three text views, which have no entry here.
     */
    public static final SparseIntArray idMap;
    /**
     * Bit 1 marks a formContents change, bit 2 a new view model and bit 4 the initial bind. The -1
     * start is replaced with 4 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.sv_forms_fragment, 4);
        idMap.put(R.id.cl_forms_fragment_container, 5);
        idMap.put(R.id.appBarLayout, 6);
        idMap.put(R.id.collapsingToolbarLayout, 7);
        idMap.put(R.id.cl_forms_status_message_fragment, 8);
        idMap.put(R.id.b_forms_status_message, 9);
    }

    /**
     * mapBindings fills a 10-slot array, one more than the highest slot used, 9.
     */
    public FormsFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Views of the layout, collected once and indexed by the ids above
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, idMap));
    }

    private FormsFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order fixes the casts: slot 0 is the root coordinator, slot 1 the subtitle,
        // slot 2 the title, slot 3 the footer, then the id-mapped views. The 1 declares the single
        // observed field, the LiveData in slot 0.
        super(
                bindingComponent,
                view,
                1,
                (AppBarLayout) bindings[6],
                (MaterialButton) bindings[9],
                (ConstraintLayout) bindings[5],
                (FrameLayout) bindings[8],
                (CoordinatorLayout) bindings[0],
                (ConstraintLayout) bindings[7],
                (NestedScrollView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        // The root and the three text views are cleared of the tags used to locate them once the
        // references are held.
        this.coordinator.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from that
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 4 makes the first executeBindings pass the mask check even with no view model,
            // so the views start from the null-Form state.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        LiveData<Form> liveData;
        String str;
        String str2;
        String str3;
        boolean isEmpty;
        boolean z;
        // Reading and clearing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits and gets its own later pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormsViewModel formsViewModel = this.viewModel;
        String str4 = null;
        // Mask 7 covers all three flag bits, so any of them rebinds all four outputs together.
        if ((j & 7) != 0) {
            if (formsViewModel != null) {
                liveData = formsViewModel.formContents;
            } else {
                liveData = null;
            }
            // Registering slot 0 switches observation to the current model's LiveData. Passing
            // null, when there is no view model, drops the previous observation.
            updateLiveDataRegistration(0, liveData);
            // A missing view model, LiveData or value all give a null Form, and then every text is
            // null.
            Form d = liveData != null ? liveData.getValue() : null;
            if (d != null) {
                str2 = d.fontColor;
                str3 = d.name;
                str = d.introDescription;
                str4 = d.introTitle;
            } else {
                str3 = null;
                str2 = null;
                str = null;
            }
            // A null title or description yields false here, not true; only an empty string ""
            // passes true to setGoneWhen.
            if (str4 != null) {
                isEmpty = str4.isEmpty();
            } else {
                isEmpty = false;
            }
            if (str != null) {
                z = str.isEmpty();
            } else {
                z = false;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            isEmpty = false;
            z = false;
        }
        if ((j & 7) != 0) {
            // The title view gets introDescription with its flag z, and the subtitle view gets
            // introTitle with isEmpty.
            ViewVisibilityKt.setGoneWhen(this.titleView, z);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
            ViewVisibilityKt.setGoneWhen(this.subtitleView, isEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, str4);
            TextView view = this.subtitleView;
            Intrinsics.checkNotNullParameter(view, "view");
            // The subtitle keeps its default color unless the form sets one
            if (!(str2 == null || str2.length() == 0)) {
                try {
                    // Color.parseColor takes strings such as "#FF0000", which would turn the
                    // subtitle red; a malformed string throws IllegalArgumentException.
                    view.setTextColor(Color.parseColor(str2));
                } catch (IllegalArgumentException e) {
                    // Unreadable color text leaves the current color in place
                }
            }
            // The footer shows the form's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, str3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 4, counts as pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the formContents LiveData, is observed; any other id reports no
        // change.
        switch (i) {
            case 0:
                // Only a change id of 0 sets flag 1. Returning true tells the base class to
                // schedule a rebind.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(FormsViewModel formsViewModel) {
        this.viewModel = formsViewModel;
        synchronized (this) {
            // Flag 2 makes the next pass read formContents from the newly set model and
            // re-register it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
