/*
 * Supplies the forms list view model from organization state, the form search paging source
 * factory and the UI mapper, resolving all three providers again on every get().
 */
package app.core.media.formsv2.list;

import app.forms.data.local.FormUIMapper;
import app.forms.factory.FormSearchPagingSourceFactory;
import app.forms.list.FormsListViewModel;
import app.organization.repository.OrganizationViewModel;

import javax.inject.Provider;

/**
 * Builds a new FormsListViewModel on every get(), in its constructor's argument order.
 */
public final class FormsV2ListViewModel_Factory implements Provider {
    /**
     * Providers, not instances, are held so nothing is created before a view model is needed.
     */
    public final Provider<OrganizationViewModel> organizationProvider;
    public final Provider<FormSearchPagingSourceFactory> dataSourceFactoryProvider;
    public final Provider<FormUIMapper> mapperProvider;

    public FormsV2ListViewModel_Factory(Provider<OrganizationViewModel> organizationProvider,
            Provider<FormSearchPagingSourceFactory> dataSourceFactoryProvider, Provider<FormUIMapper> mapperProvider) {
        this.organizationProvider = organizationProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public FormsListViewModel get() {
        // The providers are called in argument order; if one throws, the later ones are not asked
        // and no view model is built.
        return new FormsListViewModel(organizationProvider.get(), dataSourceFactoryProvider.get(), mapperProvider.get());
    }
}
