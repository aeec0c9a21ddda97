/*
 * Builds view models and injects them into MyLibraryFragmentV2 and MainActivity. The Builder works
 * as in the album-info component: RepositoryModule defaults to a new instance and
 * ApplicationComponent must be supplied. Each view-model method makes its own mainRepository call,
 * then field-injects the session from the application component before the view model reaches its
 * target. The component keeps no instances between calls, so each inject builds every view model
 * anew.
 */
package fr.torrolix.izneo.di.base;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.main.MainActivity_MembersInjector;
import fr.torrolix.izneo.ui.main.MainViewModel;
import fr.torrolix.izneo.ui.main.MainViewModel_Factory;
import fr.torrolix.izneo.ui.my_albums.MyAlbumsViewModel;
import fr.torrolix.izneo.ui.my_albums.MyAlbumsViewModel_Factory;
import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2;
import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel_Factory;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel_Factory;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

public final class DaggerViewModelComponent {
  private DaggerViewModelComponent() {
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
      // A null module fails here at once with a null-pointer error.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ViewModelComponent build() {
      // An unset module is replaced by a default RepositoryModule.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Building without an application component fails here.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ViewModelComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class ViewModelComponentImpl implements ViewModelComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private ViewModelComponentImpl(RepositoryModule repositoryModuleParam,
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
      // Each call asks RepositoryModule for a repository with a new ShelfSelectionManagerOld and a
      // new RequestBodyBuilder. Each of the four view-model methods below makes its own call.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private MyAlbumsViewModel myAlbumsViewModel() {
      return injectMyAlbumsViewModel(MyAlbumsViewModel_Factory.newInstance(mainRepository()));
    }

    private CollectionSharedViewModel collectionSharedViewModel() {
      return injectCollectionSharedViewModel(CollectionSharedViewModel_Factory.newInstance(mainRepository()));
    }

    private PurchaseActivityViewModel purchaseActivityViewModel() {
      return injectPurchaseActivityViewModel(PurchaseActivityViewModel_Factory.newInstance(mainRepository()));
    }

    private MainViewModel mainViewModel() {
      return injectMainViewModel(MainViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(MyLibraryFragmentV2 myLibraryFragmentV2) {
      injectMyLibraryFragmentV2(myLibraryFragmentV2);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MyAlbumsViewModel injectMyAlbumsViewModel(MyAlbumsViewModel instance) {
      // Runs after the constructor, so the session is not available inside MyAlbumsViewModel's
      // constructor. The other three inject methods follow the same pattern.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private CollectionSharedViewModel injectCollectionSharedViewModel(
        CollectionSharedViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MyLibraryFragmentV2 injectMyLibraryFragmentV2(MyLibraryFragmentV2 instance) {
      // The fragment gets two view models, the library one first and then the collection one. Each
      // comes from a separate mainRepository call and already has its session set.
      MyLibraryFragmentV2_MembersInjector.injectViewModel(instance, myAlbumsViewModel());
      MyLibraryFragmentV2_MembersInjector.injectSharedViewModel(instance, collectionSharedViewModel());
      return instance;
    }

    private PurchaseActivityViewModel injectPurchaseActivityViewModel(
        PurchaseActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The PurchaseActivity members injector runs on the MainActivity instance first, setting a
      // PurchaseActivityViewModel and the events manager. MainActivity's own injector then adds
      // MainViewModel, so the activity ends up holding two view models built from two
      // mainRepository calls.
      PurchaseActivity_MembersInjector.injectViewModel(instance, purchaseActivityViewModel());
      // Fails at once if the application component returns no events manager.
      PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager()));
      MainActivity_MembersInjector.injectMainViewModel(instance, mainViewModel());
      return instance;
    }
  }
}
