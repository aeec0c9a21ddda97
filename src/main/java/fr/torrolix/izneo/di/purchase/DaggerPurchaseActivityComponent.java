/*
 * Fills a PurchaseActivity's view model and events manager from an ApplicationComponent and a
 * RepositoryModule. Callers get a Builder from builder(), must give it an ApplicationComponent,
 * may give it a RepositoryModule, and call build(). The component's inject builds a MainRepository
 * and wraps it in a PurchaseActivityViewModel, whose session is set after construction. It then
 * hands the view model and the application component's events manager to the activity. Every
 * inject call creates new repository and view model objects.
 */
package fr.torrolix.izneo.di.purchase;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel_Factory;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPurchaseActivityComponent {
  private DaggerPurchaseActivityComponent() {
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
      // Rejects null at once with NullPointerException.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PurchaseActivityComponent build() {
      // Leaving out the module is allowed: a default RepositoryModule is created and the builder
      // keeps it.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException here if the application component was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PurchaseActivityComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class PurchaseActivityComponentImpl implements PurchaseActivityComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final PurchaseActivityComponentImpl purchaseActivityComponentImpl = this;

    private PurchaseActivityComponentImpl(RepositoryModule repositoryModuleParam,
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
      // Each call makes a new ShelfSelectionManagerOld and RequestBodyBuilder and passes them,
      // with three API services, to the module's provider. A null from the application component
      // throws NullPointerException.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private PurchaseActivityViewModel purchaseActivityViewModel() {
      // The factory builds the view model from the repository alone;
      // injectPurchaseActivityViewModel sets its session afterwards.
      return injectPurchaseActivityViewModel(PurchaseActivityViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(PurchaseActivity purchaseActivity) {
      injectPurchaseActivity(purchaseActivity);
    }

    private PurchaseActivityViewModel injectPurchaseActivityViewModel(
        PurchaseActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
      // The view model is injected before the events manager. A null events manager from the
      // application component throws NullPointerException after the view model has already been
      // set.
      PurchaseActivity_MembersInjector.injectViewModel(instance, purchaseActivityViewModel());
      PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager()));
      return instance;
    }
  }
}
