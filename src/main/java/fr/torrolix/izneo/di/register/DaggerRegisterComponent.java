/*
 * Builds the dependency graph for the registration screens. A Builder collects a RepositoryModule,
 * which defaults when absent, and a required ApplicationComponent, and build() returns an
 * implementation whose two inject methods give a RegisterFragment or RegisterSocialFragment its
 * view model. Nothing is cached, so each inject call creates a new MainRepository,
 * ShelfSelectionManagerOld and RequestBodyBuilder. Those objects draw their API services, context
 * and session from the ApplicationComponent, and each value is checked for null. Each view model
 * gets its session right after it is constructed and before it is handed to the fragment.
 */
package fr.torrolix.izneo.di.register;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.register.RegisterFragment;
import fr.torrolix.izneo.ui.register.RegisterFragment_MembersInjector;
import fr.torrolix.izneo.ui.register.RegisterSocialFragment;
import fr.torrolix.izneo.ui.register.RegisterSocialFragment_MembersInjector;
import fr.torrolix.izneo.ui.register.RegisterSocialViewModel;
import fr.torrolix.izneo.ui.register.RegisterSocialViewModel_Factory;
import fr.torrolix.izneo.ui.register.RegisterViewModel;
import fr.torrolix.izneo.ui.register.RegisterViewModel_Factory;

public final class DaggerRegisterComponent {
  private DaggerRegisterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Optional, but a null argument is rejected here at once, so the error shows at configuration
     * time and not in build().
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder registerModule(RegisterModule registerModule) {
      // The argument is thrown away, yet it is still null-checked, so passing null still throws.
      Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RegisterComponent build() {
      // RepositoryModule takes no constructor arguments, so a default one is created when the
      // caller supplied none.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The ApplicationComponent has no default, so build() throws IllegalStateException if
      // applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new RegisterComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class RegisterComponentImpl implements RegisterComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final RegisterComponentImpl registerComponentImpl = this;

    private RegisterComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // Each call builds a new instance, so the repositories behind the two view models never
      // share one.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Calls the module's provider method through the static factory helper, which throws if the
      // module returns null; every ApplicationComponent getter passed in is null-checked the same
      // way.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private RegisterViewModel registerViewModel() {
      // Construction and member injection are separate steps: the factory creates the view model
      // from a fresh repository, then the session field is set before the instance is returned.
      return injectRegisterViewModel(RegisterViewModel_Factory.newInstance(mainRepository()));
    }

    private RegisterSocialViewModel registerSocialViewModel() {
      return injectRegisterSocialViewModel(RegisterSocialViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      // Builds the whole chain anew on each call: fragment, then view model, then repository, then
      // the objects the repository needs.
      injectRegisterFragment(registerFragment);
    }

    @Override
    public void inject(RegisterSocialFragment registerSocialFragment) {
      injectRegisterSocialFragment(registerSocialFragment);
    }

    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      // Sets the session field declared on the shared base view model, so it must run before the
      // view model is used.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      RegisterFragment_MembersInjector.injectViewModel(instance, registerViewModel());
      return instance;
    }

    private RegisterSocialViewModel injectRegisterSocialViewModel(RegisterSocialViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private RegisterSocialFragment injectRegisterSocialFragment(RegisterSocialFragment instance) {
      RegisterSocialFragment_MembersInjector.injectViewModel(instance, registerSocialViewModel());
      return instance;
    }
  }
}
