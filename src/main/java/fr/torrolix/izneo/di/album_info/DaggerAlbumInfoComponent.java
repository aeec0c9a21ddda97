/*
 * Builds the objects AlbumInfoPopupActivity needs and injects them into it. The Builder collects a
 * RepositoryModule, defaulting to a new one, and a required ApplicationComponent, then hands both
 * to AlbumInfoComponentImpl. On inject, that class builds a MainRepository from the application
 * component's API services plus a new ShelfSelectionManagerOld and RequestBodyBuilder. It wraps
 * the repository in a SerieViewModel, sets the view model's session, and only then stores it on
 * the activity. Nothing is kept between calls, so each inject call builds a new view model.
 */
package fr.torrolix.izneo.di.album_info;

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

public final class DaggerAlbumInfoComponent {
  private DaggerAlbumInfoComponent() {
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
      // A null module fails here at once rather than later inside build.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AlbumInfoComponent build() {
      // Leaving the module unset is allowed, and a default instance is created.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The application component has no default, so build fails if it was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AlbumInfoComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class AlbumInfoComponentImpl implements AlbumInfoComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final AlbumInfoComponentImpl albumInfoComponentImpl = this;

    private AlbumInfoComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // checkNotNullFromComponent fails at once if the application component returns null, instead
      // of passing null into the constructor.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Each call asks RepositoryModule for a repository built with a new ShelfSelectionManagerOld
      // and a new RequestBodyBuilder. The three API services come from the application component.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private SerieViewModel serieViewModel() {
      return injectSerieViewModel(SerieViewModel_Factory.newInstance(mainRepository(), Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager())));
    }

    @Override
    public void inject(AlbumInfoPopupActivity albumInfoPopupActivity) {
      injectAlbumInfoPopupActivity(albumInfoPopupActivity);
    }

    private SerieViewModel injectSerieViewModel(SerieViewModel instance) {
      // The session is set by field injection after construction, so it is still unset while the
      // SerieViewModel constructor runs.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private AlbumInfoPopupActivity injectAlbumInfoPopupActivity(AlbumInfoPopupActivity instance) {
      AlbumInfoPopupActivity_MembersInjector.injectViewModel(instance, serieViewModel());
      return instance;
    }
  }
}
