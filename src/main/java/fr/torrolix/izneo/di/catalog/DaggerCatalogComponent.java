/*
 * Builds the dependency graph for the catalog screen with Dagger. The Builder takes an
 * ApplicationComponent and an optional RepositoryModule, and build() returns a
 * CatalogComponentImpl. Calling inject on a CatalogFragment runs a chain of private factory
 * methods. The ApplicationComponent supplies the API services, context and session; these feed a
 * new MainRepository, which feeds a new CatalogFragmentViewModel. That view model gets the session
 * and is then set on the fragment. No binding is cached here, so every inject call builds a fresh
 * repository and view model.
 */
package fr.torrolix.izneo.di.catalog;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.catalog.CatalogFragment;
import fr.torrolix.izneo.ui.catalog.CatalogFragmentViewModel;
import fr.torrolix.izneo.ui.catalog.CatalogFragmentViewModel_Factory;
import fr.torrolix.izneo.ui.catalog.CatalogFragment_MembersInjector;

public final class DaggerCatalogComponent {
  private DaggerCatalogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // checkNotNull throws at once when given a null module, so build() falls back to a default
      // module only when this setter was never called.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Deprecated
    public Builder catalogModule(CatalogModule catalogModule) {
      Preconditions.checkNotNull(catalogModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CatalogComponent build() {
      // The repository module is optional; when none was supplied, a default one is created here
      // so the implementation always receives a module.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The ApplicationComponent is mandatory, and checkBuilderRequirement throws
      // IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new CatalogComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class CatalogComponentImpl implements CatalogComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final CatalogComponentImpl catalogComponentImpl = this;

    private CatalogComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Each call creates a new ShelfSelectionManagerOld over the shared V8 API service;
     * checkNotNullFromComponent throws if the ApplicationComponent returns null.
     */
    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Passes the three API services plus a fresh shelf selection manager and request body
      // builder to the RepositoryModule's provider method. The V8 service is requested twice: once
      // directly and once inside shelfSelectionManagerOld().
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private CatalogFragmentViewModel catalogFragmentViewModel() {
      // The view model is built through its factory first and only then receives the session, so
      // the session is not yet set while its constructor runs.
      return injectCatalogFragmentViewModel(CatalogFragmentViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(CatalogFragment fragment) {
      injectCatalogFragment(fragment);
    }

    private CatalogFragmentViewModel injectCatalogFragmentViewModel(
        CatalogFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
      // Every inject call builds a new view model here, together with a new repository underneath
      // it.
      CatalogFragment_MembersInjector.injectViewModel(instance, catalogFragmentViewModel());
      return instance;
    }
  }
}
