/*
 * Injects a new AddRemoveMediaViewModel into AddRemoveMediaFragment. The builder takes an optional
 * RepositoryModule and the required parent ApplicationComponent. inject(fragment) builds a
 * MainRepository from the parent's API services, app context, a ShelfSelectionManagerOld and a
 * RequestBodyBuilder. It wraps that repository in the view model, sets the view model's session,
 * and only then stores the view model on the fragment. No instance is kept between inject calls.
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
import fr.torrolix.izneo.ui.my_albums.collection.AddRemoveMediaFragment;
import fr.torrolix.izneo.ui.my_albums.collection.AddRemoveMediaFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.AddRemoveMediaViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.AddRemoveMediaViewModel_Factory;

public final class DaggerAddRemoveMediaComponent {
  private DaggerAddRemoveMediaComponent() {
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
      // Rejects null with NullPointerException. Calling it again replaces the earlier module.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AddRemoveMediaComponent build() {
      // Without an explicit module, a default one is created and kept in the builder, so repeated
      // build() calls on the same builder share it.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Fails with IllegalStateException if applicationComponent(...) was skipped.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AddRemoveMediaComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class AddRemoveMediaComponentImpl implements AddRemoveMediaComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final AddRemoveMediaComponentImpl addRemoveMediaComponentImpl = this;

    private AddRemoveMediaComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;

    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A fresh manager is built on every call from the parent's apiServiceV8().
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Every parent lookup passes through checkNotNullFromComponent, so a null service fails here
      // with NullPointerException rather than inside the repository. apiServiceV8 is requested
      // twice per call.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private AddRemoveMediaViewModel addRemoveMediaViewModel() {
      // The repository is given at construction and the session is set right after.
      return injectAddRemoveMediaViewModel(AddRemoveMediaViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(AddRemoveMediaFragment fragment) {
      // Works on the caller's existing fragment. A second call gives it a new view model with a
      // new repository chain.
      injectAddRemoveMediaFragment(fragment);
    }

    private AddRemoveMediaViewModel injectAddRemoveMediaViewModel(
        AddRemoveMediaViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private AddRemoveMediaFragment injectAddRemoveMediaFragment(AddRemoveMediaFragment instance) {
      // The view model is fully built, session included, before the fragment field is set.
      AddRemoveMediaFragment_MembersInjector.injectViewModel(instance, addRemoveMediaViewModel());
      return instance;
    }
  }
}
