/*
 * Injects a ManageCollectionsViewModel into ManageCollectionsFragment. The builder holds an
 * optional RepositoryModule and the required parent ApplicationComponent, and build() fills in a
 * default module when none was set. On inject(fragment), a MainRepository is built from the
 * parent's API services and app context together with a new ShelfSelectionManagerOld and
 * RequestBodyBuilder. The repository goes into a new view model, the parent's session is set on
 * that view model, and the result is assigned to the fragment.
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
import fr.torrolix.izneo.ui.my_albums.collection.ManageCollectionsFragment;
import fr.torrolix.izneo.ui.my_albums.collection.ManageCollectionsFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.ManageCollectionsViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.ManageCollectionsViewModel_Factory;

public final class DaggerManageCollectionsComponent {
  private DaggerManageCollectionsComponent() {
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
      // A null module throws NullPointerException immediately. Setting it again replaces the
      // previous value.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ManageCollectionsComponent build() {
      // The default module is written back into the builder, so every later build() from this
      // builder uses that same instance.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException unless applicationComponent(...) was called first.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ManageCollectionsComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class ManageCollectionsComponentImpl implements ManageCollectionsComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final ManageCollectionsComponentImpl manageCollectionsComponentImpl = this;

    private ManageCollectionsComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;

    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // Built anew each time from the parent's apiServiceV8(). A null service throws
      // NullPointerException.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // One call makes five parent lookups (apiServiceV8 twice, the others once), each
      // null-checked, and hands the builder's module to the factory.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private ManageCollectionsViewModel manageCollectionsViewModel() {
      // Order matters: the repository is passed to the constructor, and the session is injected
      // before the view model leaves this method.
      return injectManageCollectionsViewModel(ManageCollectionsViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(ManageCollectionsFragment fragment) {
      // Sets the field on the caller's fragment. A repeated call installs a new view model built
      // on a new repository chain.
      injectManageCollectionsFragment(fragment);
    }

    private ManageCollectionsViewModel injectManageCollectionsViewModel(
        ManageCollectionsViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private ManageCollectionsFragment injectManageCollectionsFragment(
        ManageCollectionsFragment instance) {
      // The fragment only receives the view model after its session is set.
      ManageCollectionsFragment_MembersInjector.injectViewModel(instance, manageCollectionsViewModel());
      return instance;
    }
  }
}
