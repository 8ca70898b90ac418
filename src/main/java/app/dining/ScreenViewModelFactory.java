/*
 * Builds a DiningViewModel on demand from three injected providers, so each dependency is resolved
 * only when a view model is requested and not when the factory itself is made.
 */
package app.dining;

import app.model.NamedItemFactory;
import app.core.providers.DiningDataSourceFactory;
import app.organization.repository.OrganizationViewModel;
import javax.inject.Provider;

public final class ScreenViewModelFactory implements Provider {
   public final Provider<DiningDataSourceFactory> interactorProvider;
   public final Provider<OrganizationViewModel> repositoryProvider;
   public final Provider<NamedItemFactory> helperProvider;

   public ScreenViewModelFactory(Provider<DiningDataSourceFactory> interactorProvider, Provider<OrganizationViewModel> repositoryProvider, Provider<NamedItemFactory> helperProvider) {
      this.interactorProvider = interactorProvider;
      this.repositoryProvider = repositoryProvider;
      this.helperProvider = helperProvider;
   }

   /**
    * Each call asks every provider once and then builds a new DiningViewModel, so two calls never
    * hand back the same instance. The raw Provider type is why the result is typed as Object.
    */
   @Override
   public Object get() {
      DiningDataSourceFactory interactor = this.interactorProvider.get();
      OrganizationViewModel organizationViewModel = this.repositoryProvider.get();
      NamedItemFactory namedItemFactory = this.helperProvider.get();
      return new DiningViewModel(interactor, organizationViewModel, namedItemFactory);
   }
}
