/*
 * Declares the three text views and two bound variables of a forms list row;
 * FormsV2ListItemBinding2 fills them and implements both setters.
 */
package app.client.feature.forms.list.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.forms.list.FormsListViewModel;
import app.forms.model.FormUI;

/**
 * One row of the forms list: the form's title, status and close date, and the list's view model.
 */
public abstract class FormsV2ListItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView status;
    public final TextView closeDate;
    /**
     * The row's form, read through getForm and written only by setForm implementations.
     */
    protected FormUI mForm;
    protected FormsListViewModel mViewModel;

    public FormsV2ListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title,
            TextView status, TextView closeDate) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.status = status;
        this.closeDate = closeDate;
    }

    public FormUI getForm() {
        return mForm;
    }

    public FormsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the value and set a dirty bit so the next bind pass redraws the row.
     */
    public abstract void setForm(FormUI form);

    public abstract void setViewModel(FormsListViewModel viewModel);
}
