/*
 * Builds the objects that a HomeFragment needs and puts them into it. A caller gets a Builder,
 * must pass an ApplicationComponent, may pass a RepositoryModule, and then calls build. On each
 * inject call the component makes a new MainRepository from the application component's API
 * services, a ShelfSelectionManagerOld and a RequestBodyBuilder. It wraps that repository in a new
 * HomeFragmentViewModel, sets the session on the view model, and assigns the view model to the
 * fragment. Nothing is cached between inject calls, so every injection creates new repository and
 * view model objects.
 */
package fr.torrolix.izneo.di.home;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.home.HomeFragment;
import fr.torrolix.izneo.ui.home.HomeFragmentViewModel;
import fr.torrolix.izneo.ui.home.HomeFragmentViewModel_Factory;
import fr.torrolix.izneo.ui.home.HomeFragment_MembersInjector;

/**
 * Holds only the static builder method; the private constructor stops anyone from creating an
 * instance.
 */
public final class DaggerHomeComponent {
  private DaggerHomeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional; stays null until the setter is called, and build replaces a null with a default
     * RepositoryModule.
     */
    private RepositoryModule repositoryModule;

    /**
     * Required; build throws if this is still null.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // checkNotNull rejects a null argument right away, so this field can only be null if the
      // setter was never called.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder homeModule(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeComponent build() {
      // This fallback lets callers leave out repositoryModule(...); a module passed to the builder
      // after build has no effect on the component that was already built.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HomeComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;

    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private HomeComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;


    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // Each call creates a new manager; checkNotNullFromComponent throws if the application
      // component returns null for apiServiceV8.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // apiServiceV8 is read twice, once directly here and once inside shelfSelectionManagerOld;
      // whether both reads give the same object depends on the application component.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private HomeFragmentViewModel homeFragmentViewModel() {
      // The view model wraps a fresh repository and gets its session from
      // injectHomeFragmentViewModel before it is returned.
      return injectHomeFragmentViewModel(HomeFragmentViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(HomeFragment fragment) {
      // Each call builds a new view model, so two fragments injected through the same component do
      // not share one.
      injectHomeFragment(fragment);
    }

    private HomeFragmentViewModel injectHomeFragmentViewModel(
        HomeFragmentViewModel instance) {
      // The session is set after construction through the BaseViewModel members injector; a null
      // session from the application component makes this throw.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The view model is complete, session included, before it is assigned to the fragment.
      HomeFragment_MembersInjector.injectViewModel(instance, homeFragmentViewModel());
      return instance;
    }
  }
}
