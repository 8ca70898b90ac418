/*
 * Binds the calendar layout to a BaseCalendarViewModel. setViewModel and LiveData changes set bits
 * in dirtyFlags and request a rebind; executeBindings later reads and clears those bits and
 * updates only the views they cover. Bit 0x1 marks a dateSelection value change, 0x2 a new view
 * model, and 0x4 a full pass, which also attaches the two click listeners. Clicks come back
 * through onViewClick, where the callback id picks the add button action or the fab action on the
 * current view model.
 */
package app.calendar.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.ui.BaseCalendarViewModel;
import app.calendar.click.CalendarClickListener;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;

public class CalendarViewBinding extends ButtonsBinding implements CalendarClickListener.ClickHandler {

    /**
     * Maps layout ids to their slots in the 12-element array that mapBindings fills and the
     * private constructor casts from; slots 4 to 11 are located through this table.
     */
    public static final SparseIntArray sViewsWithIds;

    /** The bound view model, set through setViewModel. */
    public BaseCalendarViewModel mViewModel;

    /**
     * Both listeners route back to onViewClick, this one with id 2 and mCallback12 with id 1. They
     * are attached only during a pass with bit 0x4 set.
     */
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback12;

    public CalendarViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, null, sViewsWithIds));
    }

    private CalendarViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 1,
                (MaterialButton) bindings[2],
                (ConstraintLayout) bindings[0],
                (FloatingActionButton) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[1],
                (ViewPager2) bindings[11]);
        this.addButton.setTag(null);
        this.container.setTag(null);
        this.fab.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(roots);
        // listeners
        this.mCallback13 = new CalendarClickListener(this, 2);
        this.mCallback12 = new CalendarClickListener(this, 1);
        // The field starts with every bit set, so this leaves only 0x4. The first executeBindings
        // then attaches the listeners and sets the text in one pass, since 0x4 passes both the 0x4
        // and 0x7 masks.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static CalendarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.calendar_view, root, attachToRoot);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_calendar_view_label_mon, 4);
        sViewsWithIds.put(R.id.tv_calendar_view_label_tue, 5);
        sViewsWithIds.put(R.id.tv_calendar_view_label_wed, 6);
        sViewsWithIds.put(R.id.tv_calendar_view_label_thu, 7);
        sViewsWithIds.put(R.id.tv_calendar_view_label_fri, 8);
        sViewsWithIds.put(R.id.tv_calendar_view_label_sat, 9);
        sViewsWithIds.put(R.id.tv_calendar_view_label_sun, 10);
        sViewsWithIds.put(R.id.vp_calendar_view, 11);
    }

    @Override
    public void setViewModel(BaseCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 reaches the text update (mask 0x7) but not the listener block (mask 0x4).
            // For example, flags of 0x2 give 0x2 & 0x4 = 0, so the listeners are left as they
            // were.
            dirtyFlags |= 0x2L;
        }
        // The 32 is passed to notifyPropertyChanged as the field id for the view model, the same
        // value ClassItemBinding uses.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own later pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseCalendarViewModel viewModel = this.mViewModel;
        String viewModelDateSelectionD = null;

        // Any of the three bits re-reads dateSelection, so a new view model, a changed LiveData
        // value or a full pass all refresh the text.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelDateSelection = null;
            if (viewModel != null) {
                // read viewModel.dateSelection
                viewModelDateSelection = viewModel.dateSelection;
            }
            // This runs even when the LiveData is null, so slot 0 stops observing the previous
            // view model's dateSelection. A later value change arrives in onFieldChange as local
            // field 0.
            updateLiveDataRegistration(0, viewModelDateSelection);

            // With no view model or no LiveData, the text value stays null and that null is what
            // setText receives for emptyText.
            if (viewModelDateSelection != null) {
                // read viewModel.dateSelection's current value
                viewModelDateSelectionD = viewModelDateSelection.getValue();
            }
        }
        // The listeners read mViewModel at click time, so a view model change does not need to
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addButton.setOnClickListener(this.mCallback12);
            this.fab.setOnClickListener(this.mCallback13);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelDateSelectionD);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 32 is the view model's variable id. Any other id returns false to report that this
        // binding holds no such variable.
        if (32 == variableId) {
            setViewModel((BaseCalendarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x4 the constructor leaves before the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                LiveData<?> viewModelDateSelection = (LiveData<?>) object;
                // Only field id 0, a change of the LiveData value itself, sets bit 0x1. Other ids
                // return false, so no rebind follows.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    // callback 1 belongs to the add button, callback 2 to the fab
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // viewModel
        BaseCalendarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        switch (sourceId) {
            case 1:
                if (viewModelJavaLangObjectNull) {
                    // Both cases do nothing while no view model is set. Here the add button clears
                    // selectedDate and passes the same empty string to onDateSelected, then copies
                    // currentPosition into selectedPosition; a null currentPosition leaves
                    // selectedPosition unchanged.
                    viewModel.selectedDate.setValue("");
                    viewModel.onDateSelected("");
                    Integer currentPosition = viewModel.currentPosition.getValue();
                    if (currentPosition != null) {
                        viewModel.selectedPosition.postValue(currentPosition);
                    }
                }
                break;
            case 2:
                if (viewModelJavaLangObjectNull) {
                    viewModel.reloadEvents();
                }
                break;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
