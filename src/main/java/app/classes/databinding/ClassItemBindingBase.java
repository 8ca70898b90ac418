/*
 * Holds the row's item, view model and image view for ClassItemBinding, which implements the two
 * abstract setters. ClassItemClickListener reads mItem and mViewmodel directly from these fields.
 * setViewModel forwards to setViewmodel, so either spelling stores the view model and marks it
 * dirty.
 */
package app.classes.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.classes.di.ClassSectionMenuViewModel;
import app.classes.repository.ClassSectionMenuUI;

public abstract class ClassItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public ClassSectionMenuUI mItem;
    public ClassSectionMenuViewModel mViewmodel;

    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ClassItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView imageView) {
        // ClassItemBinding passes 0 here, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setItem(ClassSectionMenuUI Item);

    public abstract void setViewmodel(ClassSectionMenuViewModel Viewmodel);

    public ClassSectionMenuUI getItem() {
        return mItem;
    }

    public ClassSectionMenuViewModel getViewModel() {
        return mViewmodel;
    }

    /** The view model under the name the adapter sets it by. */
    public void setViewModel(ClassSectionMenuViewModel viewModel) {
        setViewmodel(viewModel);
    }
}
