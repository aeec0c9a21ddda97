/*
 * Wires a ShelvesSelectorFragment with its view model in a Dagger graph that depends on an
 * ApplicationComponent. Callers get a Builder, supply the ApplicationComponent and optionally a
 * RepositoryModule, call build, then call inject on the fragment. Each inject builds a
 * ShelvesSelectorViewModel from a fresh MainRepository, sets the session on that view model, and
 * only then hands it to the fragment. Nothing is cached between calls, so every inject makes a new
 * repository, selection manager, request body builder and view model from the application
 * component's providers.
 */
package fr.torrolix.izneo.di.shelves_selector;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment_MembersInjector;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorViewModel;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorViewModel_Factory;

public final class DaggerShelvesSelectorComponent {
  private DaggerShelvesSelectorComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ShelvesSelectorComponentImpl implements ShelvesSelectorComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final ShelvesSelectorComponentImpl shelvesSelectorComponentImpl = this;

    private ShelvesSelectorComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;


    }

    /**
     * A new instance is made on every call from the V8 API service; checkNotNullFromComponent
     * throws a NullPointerException if the application component returns null.
     */
    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    /**
     * Combines the V9, V8 and player API services with a fresh selection manager and request body
     * builder through the repository module; apiServiceV8 is read twice, once here and once inside
     * shelfSelectionManagerOld.
     */
    private MainRepository mainRepository() {
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    /**
     * Constructor injection happens first and member injection of the session second, so the view
     * model is complete before the fragment receives it.
     */
    private ShelvesSelectorViewModel shelvesSelectorViewModel() {
      return injectShelvesSelectorViewModel(ShelvesSelectorViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(ShelvesSelectorFragment shelvesSelectorFragment) {
      injectShelvesSelectorFragment(shelvesSelectorFragment);
    }

    private ShelvesSelectorViewModel injectShelvesSelectorViewModel(
        ShelvesSelectorViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    /**
     * Each call makes a new view model, so injecting the same fragment twice replaces its view
     * model with a different instance.
     */
    private ShelvesSelectorFragment injectShelvesSelectorFragment(
        ShelvesSelectorFragment instance) {
      ShelvesSelectorFragment_MembersInjector.injectViewModel(instance, shelvesSelectorViewModel());
      return instance;
    }
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException rather than left for build to replace with
     * the default module.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder shelvesSelectorModule(ShelvesSelectorModule shelvesSelectorModule) {
      Preconditions.checkNotNull(shelvesSelectorModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The repository module is optional and defaults to a new instance; a missing application
     * component makes checkBuilderRequirement throw IllegalStateException.
     */
    public ShelvesSelectorComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ShelvesSelectorComponentImpl(repositoryModule, applicationComponent);
    }
  }
}
