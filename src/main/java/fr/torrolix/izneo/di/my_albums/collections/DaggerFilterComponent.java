/*
 * The builder takes an optional RepositoryModule and the required parent ApplicationComponent.
 * inject(fragment) assembles a MainRepository from the parent's API services and app context plus
 * a new ShelfSelectionManagerOld and RequestBodyBuilder. It then creates FilterViewModel with that
 * repository, gives it the parent's session and stores it on the fragment. Each inject call
 * repeats this whole chain.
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
import fr.torrolix.izneo.ui.my_albums.collection.filter.FilterFragment;
import fr.torrolix.izneo.ui.my_albums.collection.filter.FilterFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.filter.FilterViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.filter.FilterViewModel_Factory;

/**
 * Wires FilterFragment with its view model; instances come only from builder().
 */
public final class DaggerFilterComponent {
  private DaggerFilterComponent() {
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
      // Throws NullPointerException for a null module. A later call overwrites it.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FilterComponent build() {
      // Fallback module, kept in the builder, so a second build() on the same builder gets the
      // same module object.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException if applicationComponent(...) was not called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new FilterComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class FilterComponentImpl implements FilterComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final FilterComponentImpl filterComponentImpl = this;

    private FilterComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;

    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A new manager is made per call, using the parent's apiServiceV8().
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // checkNotNullFromComponent wraps each parent lookup, so a null service fails here with
      // NullPointerException. apiServiceV8 is fetched twice per call, once here and once via
      // shelfSelectionManagerOld().
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private FilterViewModel filterViewModel() {
      // The repository is passed at construction, and the session is set by injectFilterViewModel
      // before the view model is returned.
      return injectFilterViewModel(FilterViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(FilterFragment fragment) {
      // Works on an existing fragment. Calling it again replaces the view model with a freshly
      // built one.
      injectFilterFragment(fragment);
    }

    private FilterViewModel injectFilterViewModel(FilterViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private FilterFragment injectFilterFragment(FilterFragment instance) {
      // The view model is complete, session included, by the time the fragment receives it.
      FilterFragment_MembersInjector.injectViewModel(instance, filterViewModel());
      return instance;
    }
  }
}
