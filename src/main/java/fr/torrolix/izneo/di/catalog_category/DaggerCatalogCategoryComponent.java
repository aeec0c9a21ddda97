/*
 * Wires the catalog category screen with Dagger. The Builder requires an ApplicationComponent and
 * accepts an optional RepositoryModule, defaulting it when absent; build() returns
 * CatalogCategoryComponentImpl. Injecting a CatalogCategoryFragment builds, in order: a shelf
 * selection manager and request body builder, then a MainRepository from these and the
 * application's API services, then a CatalogCategoryFragmentViewModel from that repository. The
 * view model then receives the session and is handed to the fragment. Nothing is memoized, so each
 * injection creates a separate object graph.
 */
package fr.torrolix.izneo.di.catalog_category;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment;
import fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragmentViewModel;
import fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragmentViewModel_Factory;
import fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment_MembersInjector;

public final class DaggerCatalogCategoryComponent {
  private DaggerCatalogCategoryComponent() {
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
      // A null module is rejected here with NullPointerException instead of being replaced by the
      // default in build().
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Deprecated
    public Builder catalogCategoryModule(CatalogCategoryModule catalogCategoryModule) {
      Preconditions.checkNotNull(catalogCategoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CatalogCategoryComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException when applicationComponent(...) was not set before build().
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new CatalogCategoryComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class CatalogCategoryComponentImpl implements CatalogCategoryComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final CatalogCategoryComponentImpl catalogCategoryComponentImpl = this;

    private CatalogCategoryComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // checkNotNullFromComponent turns a null from the ApplicationComponent into an immediate
      // exception rather than a later failure inside the manager.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The RepositoryModule's static provider receives the V9, V8 and player API services plus
      // two freshly built helpers. A new MainRepository therefore results on each call.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private CatalogCategoryFragmentViewModel catalogCategoryFragmentViewModel() {
      // Construction happens first and field injection of the session afterwards, so the view
      // model's constructor cannot rely on the session.
      return injectCatalogCategoryFragmentViewModel(CatalogCategoryFragmentViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(CatalogCategoryFragment fragment) {
      injectCatalogCategoryFragment(fragment);
    }

    private CatalogCategoryFragmentViewModel injectCatalogCategoryFragmentViewModel(
        CatalogCategoryFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private CatalogCategoryFragment injectCatalogCategoryFragment(
        CatalogCategoryFragment instance) {
      // A new view model is created for every call to inject, not shared between fragments.
      CatalogCategoryFragment_MembersInjector.injectViewModel(instance, catalogCategoryFragmentViewModel());
      return instance;
    }
  }
}
