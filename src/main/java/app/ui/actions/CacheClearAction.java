/*
 * When invoked, asks the bound dining view model's data source factory to invalidate its source.
 * The host must actually be a DiningBindingImpl, or the cast throws ClassCastException. It returns
 * null whether or not a view model is bound.
 */
package app.ui.actions;

import app.dining.DiningViewModel;

import screen.binding.DiningBindingImpl;

public final class CacheClearAction implements kotlin.jvm.functions.Function0 {
    public final CacheClearAction.Host hosting;

    public CacheClearAction(CacheClearAction.Host host, int sourceId) {
        super();
        this.hosting = host;
    }

    @Override
    public Object invoke() {
        DiningViewModel viewModel = ((DiningBindingImpl) this.hosting).mState;
        if (viewModel != null) {
            viewModel.diningDataSourceFactory.invalidateSource();
            return null;
        } else {
            return null;
        }
    }

    public interface Host {
    }
}
