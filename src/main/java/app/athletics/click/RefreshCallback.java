package app.athletics.click;

import app.calendar.databinding.CalendarFragmentBinding;
import app.calendar.viewmodel.AthleticsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose invoke reloads the bound view model's scores source (the pull-to-refresh of the
 * athletics screen); always returns null.
 */
public final class RefreshCallback implements Function0<Object> {
    public final Host host;
    public final int sourceId;

    public RefreshCallback(Host host, int sourceId) {
        this.host = host;
        this.sourceId = sourceId;
    }

    /**
     * host must be a CalendarFragmentBinding, or invoke throws ClassCastException. sourceId plays
     * no part in the call.
     */
    @Override
    public Object invoke() {
        // With no view model bound yet the call does nothing.
        AthleticsViewModel viewModel = ((CalendarFragmentBinding) host).viewModel;
        if (viewModel != null) {
            viewModel.getAthleticsDataSourceFactory().invalidateSource();
        }
        return null;
    }

    /**
     * A marker with no methods; invoke works only through the cast to the concrete binding.
     */
    public interface Host {
    }
}
