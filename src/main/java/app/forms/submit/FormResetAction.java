/*
 * When invoked, invalidates the data source held by the forms list view model's
 * formsDataSourceFactory. It reaches the view model by casting the stored host to the list
 * fragment binding. It does nothing when that binding has no view model, and it always returns
 * null.
 */
package app.forms.submit;

import app.forms.list.FormsListViewModel;
import app.client.feature.forms.list.databinding.FormsV2ListFragmentBinding;
import kotlin.jvm.functions.Function0;

public final class FormResetAction implements Function0 {
    public final FormHost host;

    public FormResetAction(FormHost formHost, int sourceId) {
        this.host = formHost;
    }

    @Override
    public Object invoke() {
        FormsListViewModel viewModel = ((FormsV2ListFragmentBinding) this.host).getViewModel();
        if (viewModel != null) {
            viewModel.formsDataSourceFactory.invalidateSource();
        }
        return null;
    }

    public interface FormHost {}
}
