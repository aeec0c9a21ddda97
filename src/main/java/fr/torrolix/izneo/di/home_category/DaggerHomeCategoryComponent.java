/*
 * Provides the CategoryFragmentViewModel for a HomeCategoryFragment, using the same builder and
 * repository graph as the home screen. The Builder needs an ApplicationComponent; a
 * RepositoryModule is optional and gets a default. After build, each inject call builds a new
 * chain: ShelfSelectionManagerOld and RequestBodyBuilder, then MainRepository, then the view model
 * with its session set, and finally the fragment field. The component keeps only the two objects
 * passed to its constructor. Every service comes from the application component and is checked for
 * null when it is read.
 */
package fr.torrolix.izneo.di.home_category;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.home.category.CategoryFragmentViewModel;
import fr.torrolix.izneo.ui.home.category.CategoryFragmentViewModel_Factory;
import fr.torrolix.izneo.ui.home.category.HomeCategoryFragment;
import fr.torrolix.izneo.ui.home.category.HomeCategoryFragment_MembersInjector;

/**
 * Used only through builder(); the private constructor stops anyone from creating an instance.
 */
public final class DaggerHomeCategoryComponent {
  private DaggerHomeCategoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null unless set; build then makes a new RepositoryModule.
     */
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null argument is rejected at once instead of falling back to the default in build.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder homeCategoryModule(HomeCategoryModule homeCategoryModule) {
      // The null check still runs even though the argument is discarded.
      Preconditions.checkNotNull(homeCategoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeCategoryComponent build() {
      // A default module is created only when the caller supplied none, so a module that was
      // passed in is kept as it is.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // build fails here if applicationComponent(...) was never called, before any service is
      // read.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HomeCategoryComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class HomeCategoryComponentImpl implements HomeCategoryComponent {
    private final HomeCategoryComponentImpl homeCategoryComponentImpl = this;

    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private HomeCategoryComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;


    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A new manager is made for every repository, built on the application component's
      // apiServiceV8.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      // Needs the application context; a null context from the application component throws here.
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The arguments are evaluated left to right, so the three API services are fetched and
      // checked before the manager and request body builder are created.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private CategoryFragmentViewModel categoryFragmentViewModel() {
      // The session is set on the view model before it is returned to the fragment injector.
      return injectCategoryFragmentViewModel(CategoryFragmentViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(HomeCategoryFragment fragment) {
      // The fragment is filled in place; the returned instance is ignored.
      injectHomeCategoryFragment(fragment);
    }

    private CategoryFragmentViewModel injectCategoryFragmentViewModel(
        CategoryFragmentViewModel instance) {
      // A null session from the application component throws here, so the fragment never receives
      // a view model without a session.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private HomeCategoryFragment injectHomeCategoryFragment(HomeCategoryFragment instance) {
      // Each injection builds a fresh view model and repository, so earlier injections share no
      // state with this one.
      HomeCategoryFragment_MembersInjector.injectViewModel(instance, categoryFragmentViewModel());
      return instance;
    }
  }
}
