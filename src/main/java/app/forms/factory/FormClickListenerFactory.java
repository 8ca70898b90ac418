/*
 * Builds a new FormSearchPagingSourceFactory on each get call from the repository provider and the
 * FormUIMapper provider; despite the class name, it produces that paging-source factory, not a
 * click listener.
 */
package app.forms.factory;

import app.forms.data.local.FormUIMapper;
import app.forms.repository.FormsV2Repository;

import javax.inject.Provider;

public final class FormClickListenerFactory implements Provider<FormSearchPagingSourceFactory> {

    public final Provider<FormsV2Repository> repositoryProvider;
    public final Provider<FormUIMapper> resourcesProvider;

    public FormClickListenerFactory(Provider<FormsV2Repository> repositoryProvider, Provider<FormUIMapper> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public FormSearchPagingSourceFactory get() {
        return new FormSearchPagingSourceFactory(
                repositoryProvider.get(),
                resourcesProvider.get()
        );
    }
}
