/*
 * Supplies the documents list view model to dependency injection. The two providers stay
 * unresolved until get(), so the repository and organization are obtained only when a view model
 * is requested.
 */
package app.core.main.documents.ui;

import app.documents.download.DocumentsListViewModel;
import app.documents.source.DocumentsRepository;
import app.organization.repository.OrganizationViewModel;

import javax.inject.Provider;

/**
 * Builds a new DocumentsListViewModel from the documents source and the organization on every get().
 */
public final class DocumentsViewModel_Factory implements Provider {
    public final Provider<DocumentsRepository> documentsRepositoryProvider;
    public final Provider<OrganizationViewModel> organizationProvider;

    public DocumentsViewModel_Factory(Provider<DocumentsRepository> documentsRepositoryProvider,
            Provider<OrganizationViewModel> organizationProvider) {
        this.documentsRepositoryProvider = documentsRepositoryProvider;
        this.organizationProvider = organizationProvider;
    }

    @Override
    public DocumentsListViewModel get() {
        // Repository first and organization second, matching the view model constructor's
        // parameter order.
        return new DocumentsListViewModel(documentsRepositoryProvider.get(), organizationProvider.get());
    }
}
