/*
 * Refresh action handed to the streams screen as a Kotlin no-argument function. invoke reads the
 * view model from its StreamsBindingImpl host, refreshes it if one is set, and returns null.
 */
package app.chat.ui.listeners;

import app.chat.di2.StreamsViewModel;
import app.chat.ui.binding.StreamsBindingImpl;

public final class ViewActionCallback implements kotlin.jvm.functions.Function0 {
    public final Host host;

    public ViewActionCallback(Host host, int id) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        StreamsViewModel bindingImpl;
        // The cast requires the host to be a StreamsBindingImpl; a missing view model skips the
        // refresh.
        bindingImpl = ((StreamsBindingImpl)host).viewModel;
        if(bindingImpl != null) {

            bindingImpl.refresh();
        }
        return null;
    }

    public interface Host {
    }
}
