package app.staff.ui;

import app.cache.provider.StaffListFactory;

import app.model.NamedItemFactory;

import app.organization.repository.OrganizationViewModel;

public final class ViewModelFactory implements s.a.a {
    public final s.a.a<OrganizationViewModel> contextProvider;
    public final s.a.a<NamedItemFactory> repositoryProvider;
    public final s.a.a<StaffListFactory> viewModelProvider;

    /**
     * The constructor takes the staff list provider second and the named item provider third, but
     * get() passes them in a different order from the field declarations; keep argument order in
     * sync with StaffViewModel.
     */
    public ViewModelFactory(
            s.a.a<OrganizationViewModel> context, s.a.a<StaffListFactory> vmb, s.a.a<NamedItemFactory> repo) {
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
