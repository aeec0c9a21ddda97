/*
 * Wires a PlayerActivity's dependencies from an ApplicationComponent and a RepositoryModule.
 * Callers get a Builder from builder(), must give it an ApplicationComponent, may give it a
 * RepositoryModule, and call build() to get a PlayerComponent whose inject fills the activity.
 * Injection takes API services, the app context, the session and the events manager from the
 * application component and builds a MainRepository and a PurchaseActivityViewModel from them.
 * Nothing is cached: each provision method makes new objects every time it runs.
 */
package fr.torrolix.izneo.di.player;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity_MembersInjector;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel_Factory;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPlayerComponent {
  private DaggerPlayerComponent() {
  }

  // Returns a new Builder on each call, so separate builders share no state.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null module fails here with NullPointerException instead of later in build().
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder playerModule(PlayerModule playerModule) {
      // The argument is thrown away, but null is still rejected, so a caller passing null fails
      // here.
      Preconditions.checkNotNull(playerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * May be called more than once; each call returns a separate component that shares the same
     * module and application component.
     */
    public PlayerComponent build() {
      // The module is optional. When none was set, a default RepositoryModule is created and stays
      // in the builder for later build() calls.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The application component has no default; if applicationComponent(...) was never called,
      // this throws IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PlayerComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class PlayerComponentImpl implements PlayerComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final PlayerComponentImpl playerComponentImpl = this;

    private PlayerComponentImpl(RepositoryModule repositoryModuleParam,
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

    /**
     * Each call makes a new ShelfSelectionManagerOld and RequestBodyBuilder and passes them, with
     * three API services, to the module's provider. A null returned by the application component
     * for any of these throws NullPointerException here.
     */
    private MainRepository mainRepository() {
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private PurchaseActivityViewModel purchaseActivityViewModel() {
      return injectPurchaseActivityViewModel(PurchaseActivityViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(PlayerActivity playerActivity) {
      injectPlayerActivity(playerActivity);
    }

    private PurchaseActivityViewModel injectPurchaseActivityViewModel(
        PurchaseActivityViewModel instance) {
      // The session is set on the finished object after the factory has returned it, so the view
      // model's constructor cannot see it.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      // The PurchaseActivity injector sets the view model and events manager on this instance
      // first; the PlayerActivity injector then sets the repository and session.
      PurchaseActivity_MembersInjector.injectViewModel(instance, purchaseActivityViewModel());
      PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager()));
      // mainRepository() runs again here, apart from the call inside purchaseActivityViewModel(),
      // so the repository given to the activity is built from its own new helper objects.
      PlayerActivity_MembersInjector.injectRepository(instance, mainRepository());
      PlayerActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }
}
