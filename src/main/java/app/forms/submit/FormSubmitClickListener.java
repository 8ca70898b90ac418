package app.forms.submit;

import android.view.View;

import app.forms.list.FormDetailsNavAction;
import app.forms.list.FormsListViewModel;
import app.client.feature.forms.list.databinding.FormsV2ListItemBinding;
import app.client.feature.forms.list.databinding.FormsV2ListItemBinding2;
import app.forms.model.FormUI;

import com.branelor.media.forms_v2.provider.domain.models.FormV2;

/**
 * Opens the details screen for the form bound to a list item, converting the list's FormUI into a
 * FormV2.
 */
public final class FormSubmitClickListener implements View.OnClickListener {
    public final FormScreen formScreen;

    public FormSubmitClickListener(FormScreen formScreen, int sourceId) {
        this.formScreen = formScreen;
    }

    @Override
    public void onClick(View view) {
        // The screen must be a FormsV2ListItemBinding2, or this cast throws.
        FormsV2ListItemBinding binding = (FormsV2ListItemBinding2) this.formScreen;
        FormUI form = binding.form;
        FormsListViewModel viewModel = binding.viewModel;
        // Without a bound view model the click is ignored.
        if (viewModel != null) {
            // form is read unguarded, so a null form throws NullPointerException here.
            String id = form.id;
            String status = form.status;
            String title = form.title;
            String description = form.description;
            String url = form.url;
            // 104 is the default-argument mask for the parameters passed as null
            FormV2 formV2 = new FormV2(id, title, description, null, url, null, null, status, 104, null);
            viewModel.navigate(new FormDetailsNavAction(formV2));
        }
    }

    public interface FormScreen {}
}
