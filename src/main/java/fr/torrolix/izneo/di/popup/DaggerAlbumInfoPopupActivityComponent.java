/*
 * Gives an AlbumInfoPopupActivity a SerieViewModel built from an ApplicationComponent and a
 * RepositoryModule. builder() returns a Builder that needs an ApplicationComponent and may take a
 * RepositoryModule; build() returns the component whose inject sets the activity's view model. The
 * view model gets a MainRepository, built from the application component's API services and
 * context, plus that component's events manager, and gets its session after construction. Nothing
 * is cached, so every inject call builds the whole object graph again.
 */
package fr.torrolix.izneo.di.popup;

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
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity;
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAlbumInfoPopupActivityComponent {
  private DaggerAlbumInfoPopupActivityComponent() {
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
      // A null module throws NullPointerException at once.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AlbumInfoPopupActivityComponent build() {
      // If no module was set, a default RepositoryModule is created and kept in the builder for
      // later builds.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException when no application component was given, because none of the
      // providers can work without one.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AlbumInfoPopupActivityComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class AlbumInfoPopupActivityComponentImpl implements AlbumInfoPopupActivityComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final AlbumInfoPopupActivityComponentImpl albumInfoPopupActivityComponentImpl = this;

    private AlbumInfoPopupActivityComponentImpl(RepositoryModule repositoryModuleParam,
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
      // Makes new ShelfSelectionManagerOld and RequestBodyBuilder instances on each call and
      // passes them, with three API services, to the module's provider. A null from the
      // application component raises NullPointerException.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private SerieViewModel serieViewModel() {
      // The repository and events manager go in through the constructor; injectSerieViewModel adds
      // the session afterwards.
      return injectSerieViewModel(SerieViewModel_Factory.newInstance(mainRepository(), Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager())));
    }

    @Override
    public void inject(AlbumInfoPopupActivity albumInfoPopupActivity) {
      injectAlbumInfoPopupActivity(albumInfoPopupActivity);
    }

    private SerieViewModel injectSerieViewModel(SerieViewModel instance) {
      // The session is set only after the factory has built the object, so it is not available
      // while the view model is being constructed.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private AlbumInfoPopupActivity injectAlbumInfoPopupActivity(AlbumInfoPopupActivity instance) {
      // Only the view model is injected; the activity gets no repository or session of its own
      // from this component.
      AlbumInfoPopupActivity_MembersInjector.injectViewModel(instance, serieViewModel());
      return instance;
    }
  }
}
