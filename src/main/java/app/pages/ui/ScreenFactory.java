/*
 * Builds a new PagesViewModel on each get() from a PagesRemoteRepository and an
 * OrganizationViewModel, each fetched from its provider at call time.
 */
package app.pages.ui;

import app.di.providers.PagesRemoteRepository;
import app.organization.repository.OrganizationViewModel;

public final class ScreenFactory implements javax.inject.Provider {

    public final javax.inject.Provider<PagesRemoteRepository> viewModelProvider;
    public final javax.inject.Provider<OrganizationViewModel> helperProvider;

    public ScreenFactory(javax.inject.Provider<PagesRemoteRepository> viewModelProvider, javax.inject.Provider<OrganizationViewModel> helperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        // Nothing is held between calls, so two get() calls yield two separate view models.
        return new PagesViewModel(this.viewModelProvider.get(), this.helperProvider.get());
    }
}
