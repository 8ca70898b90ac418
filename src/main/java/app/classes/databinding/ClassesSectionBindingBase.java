/*
 * Holds the three views of the classes section overlay, fixed once at construction, and leaves
 * setViewModel to the subclass.
 */
package app.classes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classes.di.ClassSectionMenuViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.alterac.blurkit.BlurLayout;

public abstract class ClassesSectionBindingBase extends ViewDataBinding {

    public final BlurLayout blurLayout;
    public final FloatingActionButton fabClose;
    public final RecyclerView sectionRecyclerView;

    public ClassesSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     BlurLayout blurLayout, FloatingActionButton fabClose, RecyclerView sectionRecyclerView) {
        // The superclass receives the root view and the count of observed fields. The three views
        // are then stored as given in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurLayout = blurLayout;
        this.fabClose = fabClose;
        this.sectionRecyclerView = sectionRecyclerView;
    }

    /**
     * ClassesSectionBinding implements this, and its setVariable calls it for id 32.
     */
    public abstract void setViewModel(ClassSectionMenuViewModel viewModel);

    /** The section list under its layout id's name. */
    public RecyclerView getRvClassesSectionMenu() {
        return sectionRecyclerView;
    }
}
