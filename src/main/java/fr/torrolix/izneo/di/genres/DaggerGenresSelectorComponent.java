/*
 * Builds the Dagger graph that injects GenresSelectorFragment. The Builder takes a mandatory
 * ApplicationComponent, an optional RepositoryModule and a GenresSelectorModule that is only
 * null-checked. Injection creates a MainRepository from three API services and two new helpers,
 * then a GenresSelectorViewModel holding it, with the session set afterwards. It assigns that view
 * model and the events manager from ApplicationComponent to the fragment. Unlike its sibling
 * components, this fragment receives two members. Nothing is memoised, so each injection builds a
 * new repository chain.
 */
package fr.torrolix.izneo.di.genres;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorFragment;
import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorFragment_MembersInjector;
import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorViewModel;
import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorViewModel_Factory;

public final class DaggerGenresSelectorComponent {
  private DaggerGenresSelectorComponent() {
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
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Rejects null and then discards the module; GenresSelectorModule declares no bindings, so
     * nothing needs to be kept.
     */
    @Deprecated
    public Builder genresSelectorModule(GenresSelectorModule genresSelectorModule) {
      Preconditions.checkNotNull(genresSelectorModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public GenresSelectorComponent build() {
      // Without an explicit RepositoryModule a default instance is used, so the builder only has
      // to be given the ApplicationComponent.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Fails with IllegalStateException when no ApplicationComponent was supplied, since the API
      // services, context, session and events manager all come from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new GenresSelectorComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class GenresSelectorComponentImpl implements GenresSelectorComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final GenresSelectorComponentImpl genresSelectorComponentImpl = this;

    private GenresSelectorComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Arguments must stay in the factory's parameter order. apiServiceV8 is fetched here and
      // again for the shelf selection manager, and every call yields a new repository.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private GenresSelectorViewModel genresSelectorViewModel() {
      // The session is injected into the freshly constructed view model before it is returned to
      // the fragment injector.
      return injectGenresSelectorViewModel(GenresSelectorViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(GenresSelectorFragment fragment) {
      injectGenresSelectorFragment(fragment);
    }

    private GenresSelectorViewModel injectGenresSelectorViewModel(GenresSelectorViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private GenresSelectorFragment injectGenresSelectorFragment(GenresSelectorFragment instance) {
      // The view model is assigned before the events manager; each inject call builds a new view
      // model.
      GenresSelectorFragment_MembersInjector.injectViewModel(instance, genresSelectorViewModel());
      // A null events manager from ApplicationComponent raises NullPointerException after the view
      // model has already been assigned.
      GenresSelectorFragment_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager()));
      return instance;
    }
  }
}
