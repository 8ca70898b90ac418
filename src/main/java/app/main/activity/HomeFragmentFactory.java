package app.main.activity;

import app.assignment.factory.SchoolAppRepository;
import app.auth.AuthRepository;
import app.classes.data.ClassesRepository;
import app.classes.repository.ClassSectionMenuMapper;
import app.di.AppPreferences;
import app.organization.repository.OrganizationViewModel;

/**
 * Builds a MainActivityViewModel from six providers, all queried on every get(), in the order the
 * constructor expects.
 */
public final class HomeFragmentFactory implements s.a.a<Object> {
    public final s.a.a<AuthRepository> viewModelProvider;
    public final s.a.a<ClassesRepository> adapterProvider;
    public final s.a.a<SchoolAppRepository> settingsProvider;
    public final s.a.a<OrganizationViewModel> schedulerProvider;
    public final s.a.a<AppPreferences> trackerProvider;
    public final s.a.a<ClassSectionMenuMapper> imageLoaderProvider;

    public HomeFragmentFactory(s.a.a<AuthRepository> viewModelProvider, s.a.a<ClassesRepository> adapterProvider, s.a.a<SchoolAppRepository> settingsProvider, s.a.a<OrganizationViewModel> schedulerProvider, s.a.a<AppPreferences> trackerProvider, s.a.a<ClassSectionMenuMapper> imageLoaderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.adapterProvider = adapterProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.trackerProvider = trackerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public Object get() {
        AuthRepository authRepository = viewModelProvider.get();
        ClassesRepository adapter = adapterProvider.get();
        SchoolAppRepository settings = settingsProvider.get();
        OrganizationViewModel scheduler = schedulerProvider.get();
        AppPreferences tracker = trackerProvider.get();
        ClassSectionMenuMapper imageLoader = imageLoaderProvider.get();

        // Order is fixed by the constructor: auth, classes, school app, organization, preferences,
        // section menu mapper.
        return new MainActivityViewModel(authRepository, adapter, settings, scheduler, tracker, imageLoader);
    }
}
