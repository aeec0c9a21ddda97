/*
 * Builds the Dagger graph that injects GenreFiltersActivity. Its Builder requires an
 * ApplicationComponent and falls back to a default RepositoryModule, then build() creates the
 * private implementation. Injecting an activity creates a MainRepository from the V9, V8 and
 * player API services plus new ShelfSelectionManagerOld and RequestBodyBuilder objects. That
 * repository is passed to a new GenreFiltersActivityViewModel, which gets the session and is then
 * set on the activity. The implementation keeps only the module and ApplicationComponent, so
 * repeated injections do not share repositories or view models.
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
import fr.torrolix.izneo.ui.genres_filters.GenreFiltersActivity;
import fr.torrolix.izneo.ui.genres_filters.GenreFiltersActivityViewModel;
import fr.torrolix.izneo.ui.genres_filters.GenreFiltersActivityViewModel_Factory;
import fr.torrolix.izneo.ui.genres_filters.GenreFiltersActivity_MembersInjector;

public final class DaggerGenreFiltersComponent {
  private DaggerGenreFiltersComponent() {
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

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public GenreFiltersComponent build() {
      // Missing RepositoryModule is replaced with a default instance, so it is never null in the
      // implementation.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // An unset ApplicationComponent aborts with IllegalStateException, because every dependency
      // below is drawn from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new GenreFiltersComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class GenreFiltersComponentImpl implements GenreFiltersComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final GenreFiltersComponentImpl genreFiltersComponentImpl = this;

    private GenreFiltersComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // Each call constructs a separate manager. If ApplicationComponent yields null for
      // apiServiceV8, NullPointerException is raised at this point.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // A fresh repository and fresh helpers are produced per call, with arguments ordered as the
      // factory's parameters expect: V9, V8 and player services, then the manager and the request
      // body builder.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private GenreFiltersActivityViewModel genreFiltersActivityViewModel() {
      // The view model is constructed first and the session is injected second, so the activity
      // never sees an instance without its session.
      return injectGenreFiltersActivityViewModel(GenreFiltersActivityViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(GenreFiltersActivity activity) {
      injectGenreFiltersActivity(activity);
    }

    private GenreFiltersActivityViewModel injectGenreFiltersActivityViewModel(
        GenreFiltersActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private GenreFiltersActivity injectGenreFiltersActivity(GenreFiltersActivity instance) {
      // Each inject call replaces the activity's view model with a newly created one.
      GenreFiltersActivity_MembersInjector.injectViewModel(instance, genreFiltersActivityViewModel());
      return instance;
    }
  }
}
