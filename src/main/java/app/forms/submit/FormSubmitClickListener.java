/*
 * On click, turns the list item's FormUI into a FormV2 and asks the list view model to navigate to
 * that form's details. The stored screen is cast to the list-item binding to reach both the form
 * and the view model. Nothing happens when the view model is unset.
 */
package app.forms.submit;

import android.view.View;

import app.forms.list.FormDetailsNavAction;
import app.forms.list.FormsListViewModel;
import app.client.feature.forms.list.databinding.FormsV2ListItemBinding;
import app.client.feature.forms.list.databinding.FormsV2ListItemBinding2;
import app.forms.model.FormUI;

import com.branelor.media.forms_v2.provider.domain.models.FormV2;

public final class FormSubmitClickListener implements View.OnClickListener {
    public final FormScreen formScreen;

    public FormSubmitClickListener(FormScreen formScreen, int sourceId) {
        this.formScreen = formScreen;
    }

    @Override
    public void onClick(View view) {
        FormsV2ListItemBinding binding = (FormsV2ListItemBinding2) this.formScreen;
        FormUI form = binding.getForm();
        FormsListViewModel viewModel = binding.getViewModel();
        if (viewModel != null) {
            // The bound form must be set whenever a view model is, since its getters are called
            // here without a null check.
            String id = form.getId();
            String status = form.getStatus();
            String title = form.getTitle();
            String closeDate = form.getCloseDate();
            String uniqueId = form.getUniqueId();
            // The list item carries no organization id, url or creation date
            FormV2 formV2 = new FormV2(id, title, status, null, closeDate, null, null, uniqueId);
            viewModel.navigate(new FormDetailsNavAction(formV2));
        }
    }

    public interface FormScreen {}
}
