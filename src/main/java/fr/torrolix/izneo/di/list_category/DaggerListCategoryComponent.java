/*
 * Builds the ListCategoryFragmentViewModel that a ListCategoryFragment holds. The Builder needs an
 * ApplicationComponent, while a RepositoryModule is optional and created by build when absent. On
 * inject, the component builds a MainRepository from the application component's three API
 * services, a ShelfSelectionManagerOld and a RequestBodyBuilder. It then passes that repository to
 * the view model factory, sets the session, and stores the view model in the fragment. Each inject
 * call repeats the whole chain, so no repository or view model is reused.
 */
package fr.torrolix.izneo.di.list_category;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragmentViewModel;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragmentViewModel_Factory;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment_MembersInjector;

/**
 * Reached only through builder(); the private constructor blocks instantiation.
 */
public final class DaggerListCategoryComponent {
  private DaggerListCategoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null means no module was given; build then makes a new one.
     */
    private RepositoryModule repositoryModule;

    /**
     * Must be set before build, or build throws.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null argument fails here, so the default in build applies only when the setter is
      // skipped.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder listCategoryModule(ListCategoryModule listCategoryModule) {
      // The argument is checked for null and then dropped.
      Preconditions.checkNotNull(listCategoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ListCategoryComponent build() {
      // The default is created at build time, so each component built from a builder that never
      // got a module receives its own new instance.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Checked after the default module is set; a missing ApplicationComponent throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ListCategoryComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class ListCategoryComponentImpl implements ListCategoryComponent {
    /**
     * Refers to this instance itself.
     */
    private final ListCategoryComponentImpl listCategoryComponentImpl = this;

    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private ListCategoryComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;


    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A new manager is made on every call; a null apiServiceV8 from the application component
      // throws.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      // Every repository gets its own builder, made from the application context.
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The apiServiceV9, apiServiceV8 and apiServicePlayer values are checked for null before
      // being passed on, so the module's provider method never receives a null service from here.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private ListCategoryFragmentViewModel listCategoryFragmentViewModel() {
      // The view model factory gets a fresh repository, and the session is added before the view
      // model is returned.
      return injectListCategoryFragmentViewModel(ListCategoryFragmentViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(ListCategoryFragment fragment) {
      // Fills the fragment in place, and every call creates a new view model.
      injectListCategoryFragment(fragment);
    }

    private ListCategoryFragmentViewModel injectListCategoryFragmentViewModel(
        ListCategoryFragmentViewModel instance) {
      // The session comes from the application component at injection time; a null value throws.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private ListCategoryFragment injectListCategoryFragment(ListCategoryFragment instance) {
      // The fragment receives its view model only after the session has been set on it.
      ListCategoryFragment_MembersInjector.injectViewModel(instance, listCategoryFragmentViewModel());
      return instance;
    }
  }
}
