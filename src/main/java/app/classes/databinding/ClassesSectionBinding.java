package app.classes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classes.di.ClassSectionMenuViewModel;

import com.branelor.granbyma.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.alterac.blurkit.BlurLayout;

import p.k.d_2;

/**
 * Binding with no variables. setViewModel stores nothing, so the only work the dirty flag stands
 * for is the first bind.
 */
public class ClassesSectionBinding extends ClassesSectionBindingBase {

    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ClassesSectionBinding(d_2 bindingComponent, View root) {
        // Three views: index 0 is the root BlurLayout, 1 and 2 are found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 3, sViewsWithIds));
    }

    private ClassesSectionBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BlurLayout) bindings[0], (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
        this.blurLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 only asks for a first pass through g, which just clears the flags.
            dirtyFlags = 0x2L;
        }
        t();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_classes_section_menu, 1);
        sViewsWithIds.put(R.id.fab_close, 2);
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ClassSectionMenuViewModel Viewmodel) {

    }

    @Override
    public boolean q(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
