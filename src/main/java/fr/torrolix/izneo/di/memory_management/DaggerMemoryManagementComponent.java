/*
 * Wires the memory management activity. A Builder takes an optional RepositoryModule and a
 * required ApplicationComponent, and the private implementation builds every dependency on demand
 * from the parent's services. On inject(activity) the session is set first. A new
 * MemoryManagementViewModel is then created over a fresh MainRepository and does its own session
 * lookup. The repository's helpers, a ShelfSelectionManagerOld over the V8 service and a
 * RequestBodyBuilder over the app context, are also recreated on every call, so no two injections
 * share an instance.
 */
package fr.torrolix.izneo.di.memory_management;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity_MembersInjector;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementViewModel;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementViewModel_Factory;

public final class DaggerMemoryManagementComponent {
  private DaggerMemoryManagementComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * RepositoryModule is optional and defaults to a new instance; build() throws
   * IllegalStateException if the ApplicationComponent was never set.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null argument throws NullPointerException here; never calling this setter instead lets
      // build() fall back to a default.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MemoryManagementComponent build() {
      // The default is stored in the builder field, so a second build() on the same builder reuses
      // that same RepositoryModule instance.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() returns a new implementation, so two components from one builder share their
      // module and parent but nothing else.
      return new MemoryManagementComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class MemoryManagementComponentImpl implements MemoryManagementComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final MemoryManagementComponentImpl memoryManagementComponentImpl = this;

    private MemoryManagementComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A new manager is made per repository; the parent's V8 service is checked for null each
      // time.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Tracing one inject(activity): apiServiceV8() is called twice, appContext(), apiServiceV9()
      // and apiServicePlayer() once each. session() is also called twice in all, once for the
      // activity and once for the view model.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private MemoryManagementViewModel memoryManagementViewModel() {
      return injectMemoryManagementViewModel(MemoryManagementViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(MemoryManagementActivity activity) {
      injectMemoryManagementActivity(activity);
    }

    private MemoryManagementViewModel injectMemoryManagementViewModel(
        MemoryManagementViewModel instance) {
      // Sets the session field that the view model gets through BaseViewModel's member injector.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    /**
     * The activity receives the session, fetched from the parent on each inject (a null session
     * throws NullPointerException), and a new view model.
     */
    private MemoryManagementActivity injectMemoryManagementActivity(
        MemoryManagementActivity instance) {
      // The session is set before the view model is built. If the session lookup throws, no
      // repository or view model is created for this call.
      MemoryManagementActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      MemoryManagementActivity_MembersInjector.injectViewModel(instance, memoryManagementViewModel());
      return instance;
    }
  }
}
