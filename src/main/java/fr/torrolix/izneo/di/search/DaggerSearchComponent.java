/*
 * Builds the search screen's objects on top of an ApplicationComponent. The builder takes that
 * parent plus an optional RepositoryModule, and inject() assembles a SearchFragmentViewModel and
 * hands it to the fragment. The view model wraps a MainRepository built from the parent's three
 * API services, a ShelfSelectionManagerOld and a RequestBodyBuilder, and then receives the
 * parent's session. Nothing is cached here, so each inject() call builds a fresh view model,
 * repository and helpers.
 */
package fr.torrolix.izneo.di.search;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.search.SearchFragment;
import fr.torrolix.izneo.ui.search.SearchFragmentViewModel;
import fr.torrolix.izneo.ui.search.SearchFragmentViewModel_Factory;
import fr.torrolix.izneo.ui.search.SearchFragment_MembersInjector;

public final class DaggerSearchComponent {
  private DaggerSearchComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder searchModule(SearchModule searchModule) {
      // The search module is null-checked and discarded; it contributes nothing to the component.
      Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SearchComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // RepositoryModule defaults to a new instance above, but the parent component has no
      // default: build() throws IllegalStateException if applicationComponent(...) was not called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SearchComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final SearchComponentImpl searchComponentImpl = this;

    private SearchComponentImpl(RepositoryModule repositoryModuleParam, ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // checkNotNullFromComponent turns a null returned by the parent into a NullPointerException
      // here, rather than letting the manager hold a null service.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Arguments follow provideMainRepository's order: V9, V8, player, shelf manager, request
      // body builder. apiServiceV8() is requested twice, once here and once inside
      // shelfSelectionManagerOld(); the DoubleCheck-backed application component returns the same
      // service both times.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private SearchFragmentViewModel searchFragmentViewModel() {
      // The repository goes into the constructor, and the session is set only afterwards by field
      // injection, so it is still unset while the constructor runs.
      return injectSearchFragmentViewModel(SearchFragmentViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    private SearchFragmentViewModel injectSearchFragmentViewModel(SearchFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      // Each call builds a new view model, so injecting the same fragment twice replaces the view
      // model it held.
      SearchFragment_MembersInjector.injectViewModel(instance, searchFragmentViewModel());
      return instance;
    }
  }
}
