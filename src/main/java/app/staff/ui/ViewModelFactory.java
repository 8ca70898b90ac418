/*
 * Builds a new StaffViewModel on each get() call from an OrganizationViewModel, a StaffListFactory
 * and a NamedItemFactory. Each is fetched fresh from its own provider, in that order.
 */
package app.staff.ui;

import app.cache.provider.StaffListFactory;

import app.model.NamedItemFactory;

import app.organization.repository.OrganizationViewModel;

public final class ViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OrganizationViewModel> contextProvider;
    public final javax.inject.Provider<NamedItemFactory> repositoryProvider;
    public final javax.inject.Provider<StaffListFactory> viewModelProvider;

    /**
     * The second argument fills viewModelProvider and the third fills repositoryProvider, which
     * differs from the field order. Callers must pass the StaffListFactory provider second and the
     * NamedItemFactory provider third.
     */
    public ViewModelFactory(
            javax.inject.Provider<OrganizationViewModel> context, javax.inject.Provider<StaffListFactory> vmb, javax.inject.Provider<NamedItemFactory> repo) {
        this.contextProvider = context;
        this.viewModelProvider = vmb;
        this.repositoryProvider = repo;
    }

    @Override
    public Object get() {
        OrganizationViewModel organization = (OrganizationViewModel) this.contextProvider.get();
        StaffListFactory staffList = (StaffListFactory) this.viewModelProvider.get();
        NamedItemFactory namedItems = (NamedItemFactory) this.repositoryProvider.get();
        return new StaffViewModel(organization, staffList, namedItems);
    }
}
