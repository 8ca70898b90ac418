package app.school.media.notifications.feed.listener.refresh;

import app.feed.NotificationsViewModel;
import app.feed.databinding.NotificationsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The notifications screen's pull-to-refresh: reloads the feed through the binding's view model;
 * with no view model bound it does nothing.
 */
public final class RefreshAction implements Function0<Unit> {

    public final ListenerHost host;

    public RefreshAction(ListenerHost host, int sourceId) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        // The host must be a NotificationsBinding; any other ListenerHost throws
        // ClassCastException here. Unit is returned only to satisfy Function0.
        NotificationsViewModel viewModel = ((NotificationsBinding) host).viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
        return Unit.INSTANCE;
    }

    public interface ListenerHost {
    }
}
