/*
 * Wires a TomesOfTheSeriesFragment to a TomesOfTheSeriesViewModel backed by a MainRepository.
 * Builder collects a mandatory ApplicationComponent and an optional RepositoryModule, and build
 * hands both to a component whose inject method drives the whole graph. Control runs from
 * injectTomesOfTheSeriesFragment to tomesOfTheSeriesViewModel, then mainRepository, which in turn
 * calls shelfSelectionManagerOld and requestBodyBuilder. Every dependency that crosses into the
 * application component is null-checked as it is fetched. The component holds only the two objects
 * it was built with and creates everything else anew on each call.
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
import fr.torrolix.izneo.ui.my_albums.collection.TomesOfTheSeriesFragment;
import fr.torrolix.izneo.ui.my_albums.collection.TomesOfTheSeriesFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_albums.collection.TomesOfTheSeriesViewModel;
import fr.torrolix.izneo.ui.my_albums.collection.TomesOfTheSeriesViewModel_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTomesOfTheSeriesComponent {
  // No instances; construction goes through builder().
  private DaggerTomesOfTheSeriesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class TomesOfTheSeriesComponentImpl implements TomesOfTheSeriesComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final TomesOfTheSeriesComponentImpl tomesOfTheSeriesComponentImpl = this;

    private TomesOfTheSeriesComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // The manager gets its own apiServiceV8 lookup, separate from the one passed to the
      // repository provider; whether both lookups return the same object depends on the
      // application component.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      // A null app context from the application component raises a NullPointerException here,
      // before the repository is assembled.
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The module provider is called with the stored repositoryModule, so a module set on the
      // builder is the one consulted every time.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private TomesOfTheSeriesViewModel tomesOfTheSeriesViewModel() {
      // The factory's newInstance receives a freshly assembled repository, and the session is then
      // injected into the result before it is returned.
      return injectTomesOfTheSeriesViewModel(TomesOfTheSeriesViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(TomesOfTheSeriesFragment fragment) {
      // Sole public entry point: each call assembles a complete new chain from the view model down
      // to the helpers and assigns it to the fragment's field.
      injectTomesOfTheSeriesFragment(fragment);
    }

    private TomesOfTheSeriesViewModel injectTomesOfTheSeriesViewModel(
        TomesOfTheSeriesViewModel instance) {
      // The session lookup happens on every injection, so the view model receives whatever the
      // application component returns at that moment.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private TomesOfTheSeriesFragment injectTomesOfTheSeriesFragment(
        TomesOfTheSeriesFragment instance) {
      TomesOfTheSeriesFragment_MembersInjector.injectViewModel(instance, tomesOfTheSeriesViewModel());
      return instance;
    }
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Rejects null immediately; to get the default module, skip this call instead of passing
      // null.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Builds lazily checked requirements: the repository module defaults, while a missing
     * application component stops the build with an IllegalStateException.
     */
    public TomesOfTheSeriesComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The builder's fields are read only here, so changes made to the builder after build do not
      // affect the returned component.
      return new TomesOfTheSeriesComponentImpl(repositoryModule, applicationComponent);
    }
  }
}
