/*
 * Dagger-built ActivityComponent that injects MainActivity using bindings from a parent
 * ApplicationComponent plus a RepositoryModule. Nothing is cached: each private factory method
 * builds a fresh object graph. So one MainActivity injection constructs two separate
 * MainRepository instances, one per view model, each with its own ShelfSelectionManagerOld and
 * RequestBodyBuilder. The API services, Session and EventsManager come from the parent, so whether
 * they are shared follows the parent's bindings.
 */
package fr.torrolix.izneo.di.root;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.main.MainActivity_MembersInjector;
import fr.torrolix.izneo.ui.main.MainViewModel;
import fr.torrolix.izneo.ui.main.MainViewModel_Factory;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel_Factory;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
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

    public ActivityComponent build() {
      // RepositoryModule is optional and defaults to a new instance. The ApplicationComponent is
      // required, and leaving it unset throws IllegalStateException.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class ActivityComponentImpl implements ActivityComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;


    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // Every value taken from the parent goes through checkNotNullFromComponent, which throws
      // NullPointerException if the parent's provision method returns null.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Arguments follow the factory method's order: V9, V8 and player services, then the shelf
      // manager and the request body builder.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private PurchaseActivityViewModel purchaseActivityViewModel() {
      // The view model is first constructed with its repository. Then BaseViewModel's session
      // field is set on it.
      return injectPurchaseActivityViewModel(PurchaseActivityViewModel_Factory.newInstance(mainRepository()));
    }

    private MainViewModel mainViewModel() {
      return injectMainViewModel(MainViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private PurchaseActivityViewModel injectPurchaseActivityViewModel(
        PurchaseActivityViewModel instance) {
      // Both view models receive whatever Session the parent returns at that moment.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // PurchaseActivity's injectors run before MainActivity's own. So the purchase view model and
      // EventsManager are set before the MainViewModel field.
      PurchaseActivity_MembersInjector.injectViewModel(instance, purchaseActivityViewModel());
      PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager()));
      MainActivity_MembersInjector.injectMainViewModel(instance, mainViewModel());
      return instance;
    }
  }
}
