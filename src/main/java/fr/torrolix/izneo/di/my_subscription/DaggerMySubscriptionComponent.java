/*
 * Builds the dependencies for the my-subscription screens and injects them into an
 * AvailableAlbumsInMySubsFragment or a MySubscriptionsViewModel. A Builder takes a required
 * ApplicationComponent and an optional RepositoryModule, and build passes both to the private
 * implementation, which keeps them. Every dependency is pulled from the ApplicationComponent when
 * it is needed and nothing is cached, so each fragment injection assembles a new MainRepository
 * and a new AvailableAlbumsInMySubsViewModel. Callers must go through builder(), because the outer
 * class cannot be instantiated.
 */
package fr.torrolix.izneo.di.my_subscription;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsFragment;
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsViewModel;
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsViewModel_Factory;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel_MembersInjector;

public final class DaggerMySubscriptionComponent {
  private DaggerMySubscriptionComponent() {
  }

  /**
   * Starts a fresh Builder with neither field set, so applicationComponent must be supplied before
   * build.
   */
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

    /**
     * Only rejects null; the module is not kept, so the built component is the same whether or not
     * one is passed.
     */
    @Deprecated
    public Builder mySubscriptionModule(MySubscriptionModule mySubscriptionModule) {
      Preconditions.checkNotNull(mySubscriptionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing RepositoryModule is replaced by a new default one, while a missing
     * ApplicationComponent makes checkBuilderRequirement throw. That makes
     * builder().applicationComponent(app).build() the shortest valid chain.
     */
    public MySubscriptionComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MySubscriptionComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class MySubscriptionComponentImpl implements MySubscriptionComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final MySubscriptionComponentImpl mySubscriptionComponentImpl = this;

    private MySubscriptionComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Creates a new instance on every call from the ApplicationComponent's apiServiceV8, and
     * checkNotNullFromComponent throws if that accessor returns null.
     */
    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    /**
     * Asks for apiServiceV8 twice, once directly and once through shelfSelectionManagerOld, and
     * hands it with apiServiceV9, apiServicePlayer and a new RequestBodyBuilder to the
     * RepositoryModule provider. Nothing is stored, so each call repeats the whole assembly.
     */
    private MainRepository mainRepository() {
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    /**
     * Builds the view model around a fresh MainRepository and sets its session before returning
     * it, so the fragment never receives a view model without a session.
     */
    private AvailableAlbumsInMySubsViewModel availableAlbumsInMySubsViewModel(
        ) {
      return injectAvailableAlbumsInMySubsViewModel(AvailableAlbumsInMySubsViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(AvailableAlbumsInMySubsFragment fragment) {
      injectAvailableAlbumsInMySubsFragment(fragment);
    }

    @Override
    public void inject(MySubscriptionsViewModel vm) {
      injectMySubscriptionsViewModel(vm);
    }

    private AvailableAlbumsInMySubsViewModel injectAvailableAlbumsInMySubsViewModel(
        AvailableAlbumsInMySubsViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    /**
     * Overwrites the fragment's viewModel field with a newly built one, so injecting the same
     * fragment twice leaves it holding a different view model and repository.
     */
    private AvailableAlbumsInMySubsFragment injectAvailableAlbumsInMySubsFragment(
        AvailableAlbumsInMySubsFragment instance) {
      AvailableAlbumsInMySubsFragment_MembersInjector.injectViewModel(instance, availableAlbumsInMySubsViewModel());
      return instance;
    }

    /**
     * Only sets session and converter on the caller's existing view model; no repository is built
     * on this path.
     */
    private MySubscriptionsViewModel injectMySubscriptionsViewModel(
        MySubscriptionsViewModel instance) {
      MySubscriptionsViewModel_MembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      MySubscriptionsViewModel_MembersInjector.injectConverter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.subsConverter()));
      return instance;
    }
  }
}
