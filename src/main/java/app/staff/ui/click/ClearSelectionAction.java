/*
 * Runs with no arguments and asks the bound StaffViewModel's data source factory to invalidate its
 * source; it does nothing when no view model is bound yet.
 */
package app.staff.ui.click;

import app.ui.binding.ToolbarListBindingImpl;

import app.staff.ui.StaffViewModel;

import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0<Object> {
    public final DataHost host;

    public interface DataHost {
    }

    /**
     * The host must be a ToolbarListBindingImpl because invoke() casts it to that type. The id is
     * not stored.
     */
    public ClearSelectionAction(DataHost host2, int id) {
        this.host = host2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StaffViewModel viewModel = ((ToolbarListBindingImpl) this.host).mainViewModel;
        if (viewModel != null) {
            viewModel.getDataSourceFactory().invalidateSource();
        }
        return null;
    }
}
