/*
 * Builds the dependencies for the non-subscribed detail screen and injects them into a
 * NonSubscribedDetailFragment. The Builder requires an ApplicationComponent and falls back to a
 * default RepositoryModule, and build hands both to the private implementation. Injection first
 * builds a NonSubscribedDetailViewModel around a newly assembled MainRepository and sets its
 * session. It then gives the fragment that view model and the application's events manager. No
 * instance is cached between calls.
 */
package fr.torrolix.izneo.di.non_sunscribed;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment;
import fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment_MembersInjector;
import fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailViewModel;
import fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailViewModel_Factory;

public final class DaggerNonSubscribedDetailComponent {
  private DaggerNonSubscribedDetailComponent() {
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

    /**
     * Rejects null and otherwise ignores the argument; nothing from NonSubscribedDetailModule is
     * stored or used.
     */
    @Deprecated
    public Builder nonSubscribedDetailModule(NonSubscribedDetailModule nonSubscribedDetailModule) {
      Preconditions.checkNotNull(nonSubscribedDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Omitting repositoryModule is allowed because a new RepositoryModule is created here.
     * Omitting applicationComponent makes checkBuilderRequirement throw before any implementation
     * exists.
     */
    public NonSubscribedDetailComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new NonSubscribedDetailComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class NonSubscribedDetailComponentImpl implements NonSubscribedDetailComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final NonSubscribedDetailComponentImpl nonSubscribedDetailComponentImpl = this;

    private NonSubscribedDetailComponentImpl(RepositoryModule repositoryModuleParam,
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
     * Each call builds new ShelfSelectionManagerOld and RequestBodyBuilder objects and asks for
     * apiServiceV8 twice. A null from any ApplicationComponent accessor fails at once through
     * checkNotNullFromComponent.
     */
    private MainRepository mainRepository() {
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    /**
     * Construction and session injection happen together, so the view model is complete before the
     * fragment receives it.
     */
    private NonSubscribedDetailViewModel nonSubscribedDetailViewModel() {
      return injectNonSubscribedDetailViewModel(NonSubscribedDetailViewModel_Factory.newInstance(mainRepository()));
    }

    /**
     * Changes the fragment in place and discards the instance returned by the helper.
     */
    @Override
    public void inject(NonSubscribedDetailFragment fragment) {
      injectNonSubscribedDetailFragment(fragment);
    }

    private NonSubscribedDetailViewModel injectNonSubscribedDetailViewModel(
        NonSubscribedDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    /**
     * The view model is assigned before the events manager is fetched, so a null eventsManager
     * fails after the fragment already holds its new view model.
     */
    private NonSubscribedDetailFragment injectNonSubscribedDetailFragment(
        NonSubscribedDetailFragment instance) {
      NonSubscribedDetailFragment_MembersInjector.injectViewModel(instance, nonSubscribedDetailViewModel());
      NonSubscribedDetailFragment_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager()));
      return instance;
    }
  }
}
