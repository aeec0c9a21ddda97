/*
 * Wires a SubscribePopupActivity with a SerieViewModel in a Dagger graph that depends on an
 * ApplicationComponent. The Builder takes the required application component and an optional
 * RepositoryModule, build creates the component, and inject fills the activity. For each inject, a
 * new MainRepository is assembled from the application component's API services, a SerieViewModel
 * is constructed from it and the events manager, its session is set, and the finished view model
 * is given to the activity. No instance is kept between calls.
 */
package fr.torrolix.izneo.di.subscription;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.serie.SerieViewModel;
import fr.torrolix.izneo.ui.serie.SerieViewModel_Factory;
import fr.torrolix.izneo.ui.serie.popup.SubscribePopupActivity;
import fr.torrolix.izneo.ui.serie.popup.SubscribePopupActivity_MembersInjector;

public final class DaggerSubscriptionPopupComponent {
  private DaggerSubscriptionPopupComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SubscriptionPopupComponentImpl implements SubscriptionPopupComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final SubscriptionPopupComponentImpl subscriptionPopupComponentImpl = this;

    private SubscriptionPopupComponentImpl(RepositoryModule repositoryModuleParam,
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
     * A fresh ShelfSelectionManagerOld and RequestBodyBuilder go into every repository; the three
     * API services must be non-null or checkNotNullFromComponent throws a NullPointerException.
     */
    private MainRepository mainRepository() {
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    /**
     * The events manager comes straight from the application component while the repository is
     * built locally; the session is set afterwards by injectSerieViewModel.
     */
    private SerieViewModel serieViewModel() {
      return injectSerieViewModel(SerieViewModel_Factory.newInstance(mainRepository(), Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager())));
    }

    @Override
    public void inject(SubscribePopupActivity subscribePopupActivity) {
      injectSubscribePopupActivity(subscribePopupActivity);
    }

    private SerieViewModel injectSerieViewModel(SerieViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    /**
     * Calling inject again on the same activity gives it a new view model rather than reusing the
     * previous one.
     */
    private SubscribePopupActivity injectSubscribePopupActivity(SubscribePopupActivity instance) {
      SubscribePopupActivity_MembersInjector.injectViewModel(instance, serieViewModel());
      return instance;
    }
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException immediately instead of letting build fall back to
     * the default module.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Leaving out repositoryModule falls back to a new RepositoryModule; leaving out
     * applicationComponent fails here with IllegalStateException.
     */
    public SubscriptionPopupComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SubscriptionPopupComponentImpl(repositoryModule, applicationComponent);
    }
  }
}
