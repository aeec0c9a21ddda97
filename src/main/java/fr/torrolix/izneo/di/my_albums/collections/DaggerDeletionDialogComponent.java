/*
 * Supplies DeletionDialog with a DeletionDialogViewModel. After build(), inject(dialog) creates a
 * MainRepository from services of the parent ApplicationComponent plus a new
 * ShelfSelectionManagerOld and RequestBodyBuilder. It passes the repository to the view model's
 * constructor, sets the session, and assigns the view model to the dialog. The parent component is
 * mandatory, while the RepositoryModule is optional and defaults to a new instance.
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
import fr.torrolix.izneo.ui.my_albums.collection.DeletionDialog;
import fr.torrolix.izneo.ui.my_albums.collection.DeletionDialogViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.DeletionDialogViewModel_Factory;
import fr.torrolix.izneo.ui.my_albums.collection.DeletionDialog_MembersInjector;

public final class DaggerDeletionDialogComponent {
  private DaggerDeletionDialogComponent() {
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
      // NullPointerException on null. The last module set wins.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DeletionDialogComponent build() {
      // The default module is stored back into the builder, so building twice from one builder
      // reuses it.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException when no parent component was given.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DeletionDialogComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class DeletionDialogComponentImpl implements DeletionDialogComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final DeletionDialogComponentImpl deletionDialogComponentImpl = this;

    private DeletionDialogComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;

    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // Not cached: every mainRepository() call creates another manager.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Per call, the parent is asked for apiServiceV9, apiServicePlayer and appContext once and
      // for apiServiceV8 twice. Any null reply throws NullPointerException here.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private DeletionDialogViewModel deletionDialogViewModel() {
      // Constructor injection of the repository comes first, then member injection of the session.
      return injectDeletionDialogViewModel(DeletionDialogViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(DeletionDialog dialog) {
      // Fills the field of the dialog passed in. Calling it twice swaps in a new view model with
      // its own repository.
      injectDeletionDialog(dialog);
    }

    private DeletionDialogViewModel injectDeletionDialogViewModel(
        DeletionDialogViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private DeletionDialog injectDeletionDialog(DeletionDialog instance) {
      // The dialog only ever receives a view model whose session is already set.
      DeletionDialog_MembersInjector.injectViewModel(instance, deletionDialogViewModel());
      return instance;
    }
  }
}
