/*
 * Provides MySpaceFragment with a MySpaceViewModel whose repository is built from services of the
 * application component. Callers use Builder to set the application component, which is required,
 * and a RepositoryModule, which is optional. They then call build and pass the fragment to inject.
 * inject flows down through view model, repository and helper construction, with the session set
 * on the view model last. There is no caching between calls. Calling mySpaceModule on the builder
 * has no effect on what is produced.
 */
package fr.torrolix.izneo.di.my_space;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_space.MySpaceViewModel;
import fr.torrolix.izneo.ui.my_space.MySpaceViewModel_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMySpaceComponent {
  // Not instantiable; builder() is the public entry.
  private DaggerMySpaceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class MySpaceComponentImpl implements MySpaceComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final MySpaceComponentImpl mySpaceComponentImpl = this;

    private MySpaceComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // apiServiceV8 is fetched again on each call, and a null result throws a
      // NullPointerException.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Dependencies are resolved depth-first: the three API services, then
      // shelfSelectionManagerOld and requestBodyBuilder, each evaluated before the provider runs.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private MySpaceViewModel mySpaceViewModel() {
      // The repository is created first and passed to the factory, and only then does the view
      // model receive the session.
      return injectMySpaceViewModel(MySpaceViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(MySpaceFragment fragment) {
      // Each call gives the fragment a view model built from scratch, so two fragments never share
      // one through this component.
      injectMySpaceFragment(fragment);
    }

    private MySpaceViewModel injectMySpaceViewModel(MySpaceViewModel instance) {
      // A null session from the application component aborts injection with a
      // NullPointerException.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MySpaceFragment injectMySpaceFragment(MySpaceFragment instance) {
      MySpaceFragment_MembersInjector.injectViewModel(instance, mySpaceViewModel());
      return instance;
    }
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

    @Deprecated
    public Builder mySpaceModule(MySpaceModule mySpaceModule) {
      // The module is only null-checked and then discarded; build never sees it, so passing one
      // changes nothing but can still throw on null.
      Preconditions.checkNotNull(mySpaceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * If repositoryModule was not set, a default RepositoryModule is used. If applicationComponent
     * was not set, checkBuilderRequirement throws an IllegalStateException.
     */
    public MySpaceComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MySpaceComponentImpl(repositoryModule, applicationComponent);
    }
  }
}
