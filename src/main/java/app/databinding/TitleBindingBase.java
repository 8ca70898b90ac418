/*
 * Abstract binding for a row with a single TextView. It holds a SchoolsModel item and a
 * SchoolsMenuViewModel option, which subclasses set through setItem and setOption. The item is
 * protected and read through getItem, while option is a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.viewmodel.SchoolsMenuViewModel;
import app.organization.model.SchoolsModel;

public abstract class TitleBindingBase extends ViewDataBinding {

    protected SchoolsModel item;

    public SchoolsMenuViewModel option;

    public final TextView txt;

    public TitleBindingBase(Object obj, View view, int i, TextView txt) {
        super(obj, view, i);
        this.txt = txt;
    }

    /**
     * Returns whatever setItem last stored, or null before any call.
     */
    public SchoolsModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable SchoolsModel menuItem);

    public abstract void setOption(@Nullable SchoolsMenuViewModel mvm);
}
