/*
 * Abstract binding base for a school entry, holding the bound SchoolsModel and
 * SchoolsMenuViewModel. Subclasses implement both setters, and getSchool returns the stored
 * school.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.viewmodel.SchoolsMenuViewModel;
import app.organization.model.SchoolsModel;

public abstract class SchoolBaseBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Protected so that subclasses can write it directly in setSchool.
     */
    protected SchoolsModel school;
    public SchoolsMenuViewModel viewModel;

    static {
        NONE = 0;
    }

    public SchoolBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public SchoolsModel getSchool() {
        return school;
    }

    public abstract void setSchool(SchoolsModel schoolsModel);

    public abstract void setViewModel(SchoolsMenuViewModel schoolsMenuViewModel);
}
