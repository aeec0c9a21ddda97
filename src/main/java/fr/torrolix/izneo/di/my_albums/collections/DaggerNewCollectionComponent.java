/*
 * Gives NewCollectionFragment a NewCollectionViewModel. The builder needs the parent
 * ApplicationComponent and may take a RepositoryModule, which otherwise defaults to a new one.
 * Each inject(fragment) call assembles a MainRepository from the parent's API services and app
 * context, a new ShelfSelectionManagerOld and a new RequestBodyBuilder. It wraps the repository in
 * the view model, sets the view model's session and assigns it to the fragment.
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
import fr.torrolix.izneo.ui.my_albums.collection.NewCollectionFragment;
import fr.torrolix.izneo.ui.my_albums.collection.NewCollectionFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.NewCollectionViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.NewCollectionViewModel_Factory;

public final class DaggerNewCollectionComponent {
  private DaggerNewCollectionComponent() {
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
      // Null fails with NullPointerException. The last module set is the one used.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public NewCollectionComponent build() {
      // The created default stays in the builder, so building twice from one builder shares that
      // module.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException when the parent component is missing.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new NewCollectionComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class NewCollectionComponentImpl implements NewCollectionComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final NewCollectionComponentImpl newCollectionComponentImpl = this;

    private NewCollectionComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;

    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A fresh manager per call, built on the parent's apiServiceV8().
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Each parent lookup is null-checked, so a missing service throws NullPointerException here.
      // apiServiceV8 is requested twice per call, directly and through shelfSelectionManagerOld().
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private NewCollectionViewModel newCollectionViewModel() {
      // The repository is set in the constructor and the session right after, before the view
      // model is returned.
      return injectNewCollectionViewModel(NewCollectionViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(NewCollectionFragment fragment) {
      // Fills the given fragment in place. Calling it again gives the fragment a new view model
      // with its own repository.
      injectNewCollectionFragment(fragment);
    }

    private NewCollectionViewModel injectNewCollectionViewModel(NewCollectionViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private NewCollectionFragment injectNewCollectionFragment(NewCollectionFragment instance) {
      // The view model reaches the fragment with its session already set.
      NewCollectionFragment_MembersInjector.injectViewModel(instance, newCollectionViewModel());
      return instance;
    }
  }
}
