/*
 * Assembles the object graph that gives a SeeAllFragment its view model. A caller gets a Builder
 * from builder(), sets the required ApplicationComponent and optionally a RepositoryModule, then
 * calls build. The component's inject call walks the chain: fragment, then view model, then
 * MainRepository, then its two helpers. API services, app context and session all come from the
 * application component. No instance is kept, so each inject call builds its own
 * ShelfSelectionManagerOld and RequestBodyBuilder and asks the factories again for repository and
 * view model.
 */
package fr.torrolix.izneo.di.my_albums.collections;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.my_albums.collection.SeeAllFragment;
import fr.torrolix.izneo.ui.my_albums.collection.SeeAllFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.SeeAllViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.SeeAllViewModel_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSeeAllComponent {
  // Private, so the only way in is builder().
  private DaggerSeeAllComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SeeAllComponentImpl implements SeeAllComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final SeeAllComponentImpl seeAllComponentImpl = this;

    private SeeAllComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // checkNotNullFromComponent throws a NullPointerException when the application component
      // returns null for apiServiceV8, so a missing binding fails here rather than later inside
      // the manager.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The provider receives the V9, V8 and player API services in that order, followed by the
      // two helpers; each call creates new helper objects, so two inject calls share none of them.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private SeeAllViewModel seeAllViewModel() {
      // The session is set on the view model before this returns, so the fragment never receives a
      // view model without it.
      return injectSeeAllViewModel(SeeAllViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(SeeAllFragment fragment) {
      // The fragment is filled in place; injecting the same fragment twice replaces its view model
      // with a separately assembled one.
      injectSeeAllFragment(fragment);
    }

    private SeeAllViewModel injectSeeAllViewModel(SeeAllViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private SeeAllFragment injectSeeAllFragment(SeeAllFragment instance) {
      SeeAllFragment_MembersInjector.injectViewModel(instance, seeAllViewModel());
      return instance;
    }
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null argument throws at once instead of silently leaving build to fall back on a default
      // module.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Setters may come in any order, and a repeated call overwrites the earlier value.
     */
    public SeeAllComponent build() {
      // An omitted RepositoryModule is replaced by a default one, so only the application
      // component is mandatory.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws an IllegalStateException naming ApplicationComponent when applicationComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SeeAllComponentImpl(repositoryModule, applicationComponent);
    }
  }
}
