/*
 * Builds a MainActivityViewModel from six injected providers: an AuthRepository, a
 * ClassesRepository, a SchoolAppRepository, an OrganizationViewModel, an AppPreferences and a
 * ClassSectionMenuMapper. Each get call resolves all six in field order and passes them to the
 * constructor by position, so every call returns a new view model.
 */
package app.main.activity;

import app.assignment.factory.SchoolAppRepository;
import app.auth.AuthRepository;
import app.classes.data.ClassesRepository;
import app.classes.repository.ClassSectionMenuMapper;
import app.di.AppPreferences;
import app.organization.repository.OrganizationViewModel;

public final class HomeFragmentFactory implements javax.inject.Provider<Object> {
    /**
     * Field names such as viewModelProvider, adapterProvider and imageLoaderProvider do not
     * reflect the types they supply, so the generic type parameter is the guide to what each one
     * holds.
     */
    public final javax.inject.Provider<AuthRepository> viewModelProvider;
    public final javax.inject.Provider<ClassesRepository> adapterProvider;
    public final javax.inject.Provider<SchoolAppRepository> settingsProvider;
    public final javax.inject.Provider<OrganizationViewModel> schedulerProvider;
    public final javax.inject.Provider<AppPreferences> trackerProvider;
    public final javax.inject.Provider<ClassSectionMenuMapper> imageLoaderProvider;

    public HomeFragmentFactory(javax.inject.Provider<AuthRepository> viewModelProvider, javax.inject.Provider<ClassesRepository> adapterProvider, javax.inject.Provider<SchoolAppRepository> settingsProvider, javax.inject.Provider<OrganizationViewModel> schedulerProvider, javax.inject.Provider<AppPreferences> trackerProvider, javax.inject.Provider<ClassSectionMenuMapper> imageLoaderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.adapterProvider = adapterProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.trackerProvider = trackerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public Object get() {
        // The six lookups run in declaration order. Local names like adapter and imageLoader are
        // misleading, so when editing, keep the argument order in step with the view model's
        // parameter list.
        AuthRepository authRepository = viewModelProvider.get();
        ClassesRepository adapter = adapterProvider.get();
        SchoolAppRepository settings = settingsProvider.get();
        OrganizationViewModel scheduler = schedulerProvider.get();
        AppPreferences tracker = trackerProvider.get();
        ClassSectionMenuMapper imageLoader = imageLoaderProvider.get();

        return new MainActivityViewModel(authRepository, adapter, settings, scheduler, tracker, imageLoader);
    }
}
