/*
 * Builds the objects MyLibraryFragmentV2 needs and injects them into it. The builder collects an
 * optional RepositoryModule and the required parent ApplicationComponent, and build() passes both
 * to a private implementation. inject(fragment) creates two view models, each from its own
 * MainRepository. Each repository is assembled from the parent's API services, a
 * ShelfSelectionManagerOld and a RequestBodyBuilder, and each view model then gets the parent's
 * session. Nothing is cached, so every inject call builds fresh view models and a fresh dependency
 * chain for each.
 */
package fr.torrolix.izneo.di.my_albums;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.my_albums.MyAlbumsViewModel;
import fr.torrolix.izneo.ui.my_albums.MyAlbumsViewModel_Factory;
import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2;
import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel_Factory;

public final class DaggerMyAlbumsComponent {
  private DaggerMyAlbumsComponent() {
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
      // A null module throws NullPointerException here rather than in build(). A second call
      // replaces the first module.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder myAlbumsModule(MyAlbumsModule myAlbumsModule) {
      // Null is still rejected even though the argument is then dropped.
      Preconditions.checkNotNull(myAlbumsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MyAlbumsComponent build() {
      // An unset module falls back to a default one stored in the builder, so a second build() on
      // the same builder reuses that same module instance.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException if applicationComponent(...) was never called, because the
      // parent has no default.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MyAlbumsComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class MyAlbumsComponentImpl implements MyAlbumsComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final MyAlbumsComponentImpl myAlbumsComponentImpl = this;

    private MyAlbumsComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;

    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A new manager is built on every call. A null from the parent's apiServiceV8() becomes a
      // NullPointerException here.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Each call asks the parent for apiServiceV8 twice, once directly and once through
      // shelfSelectionManagerOld(), and for the other services and appContext once each.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private MyAlbumsViewModel myAlbumsViewModel() {
      // The repository goes in through the constructor and the session is set right after, so the
      // fragment receives a fully set-up view model.
      return injectMyAlbumsViewModel(MyAlbumsViewModel_Factory.newInstance(mainRepository()));
    }

    private CollectionSharedViewModel collectionSharedViewModel() {
      // Calls mainRepository() again instead of sharing the chain built for MyAlbumsViewModel.
      return injectCollectionSharedViewModel(CollectionSharedViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(MyLibraryFragmentV2 fragment) {
      injectMyLibraryFragmentV2(fragment);
    }

    private MyAlbumsViewModel injectMyAlbumsViewModel(MyAlbumsViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private CollectionSharedViewModel injectCollectionSharedViewModel(
        CollectionSharedViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MyLibraryFragmentV2 injectMyLibraryFragmentV2(MyLibraryFragmentV2 instance) {
      // Traced through: one inject call builds two repository chains, so the parent is asked for
      // apiServiceV8 four times and for appContext and session twice each.
      MyLibraryFragmentV2_MembersInjector.injectViewModel(instance, myAlbumsViewModel());
      MyLibraryFragmentV2_MembersInjector.injectSharedViewModel(instance, collectionSharedViewModel());
      return instance;
    }
  }
}
