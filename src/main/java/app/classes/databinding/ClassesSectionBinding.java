/*
 * Binds the classes section overlay: a blur layout, a close fab and a section list, with no bound
 * expressions. executeBindings only clears dirtyFlags, and the view model passed through
 * setVariable or setViewModel is not kept.
 */
package app.classes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classes.di.ClassSectionMenuViewModel;

import com.branelor.granbyma.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.alterac.blurkit.BlurLayout;

import androidx.databinding.DataBindingComponent;

public class ClassesSectionBinding extends ClassesSectionBindingBase {

    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ClassesSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 come from sViewsWithIds; slot 0 is the blur layout that the constructor
        // casts and clears the tag of.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ClassesSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BlurLayout) bindings[0], (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
        this.blurLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 only asks for a first pass through executeBindings, which just clears the
            // flags.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_classes_section_menu, 1);
        sViewsWithIds.put(R.id.fab_close, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is all a pass does. After the first pass, hasPendingBindings returns
            // false until invalidateAll sets 0x2 again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 32 is the view model id, the same id CalendarViewBinding accepts; other ids return
        // false.
        if (32 == variableId) {
            setViewModel((ClassSectionMenuViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ClassSectionMenuViewModel Viewmodel) {

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so field changes never request a rebind.
        return false;
    }

}
