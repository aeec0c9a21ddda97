/*
 * Builds the dependencies for the login fragment. A Builder collects an optional RepositoryModule
 * and a required ApplicationComponent, and build() hands both to the private implementation. Each
 * inject(LoginFragment) call walks one fresh chain. It creates a ShelfSelectionManagerOld and a
 * RequestBodyBuilder, passes them with three API services from the parent into the repository
 * provider, wraps the resulting MainRepository in a new LoginViewModel, gives that view model the
 * session, and sets it on the fragment. Nothing is cached between calls, so every injection
 * produces new objects; the only state kept is the two constructor references.
 */
package fr.torrolix.izneo.di.login;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.login.LoginFragment;
import fr.torrolix.izneo.ui.login.LoginFragment_MembersInjector;
import fr.torrolix.izneo.ui.login.LoginViewModel;
import fr.torrolix.izneo.ui.login.LoginViewModel_Factory;

public final class DaggerLoginComponent {
  private DaggerLoginComponent() {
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
      // checkNotNull throws NullPointerException at once, so a null module fails at this setter
      // rather than later in build().
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public LoginComponent build() {
      // The default keeps the module optional: a caller that never calls repositoryModule(...)
      // still gets a working graph.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
      // never called; there is no default because every service used below comes from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new LoginComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class LoginComponentImpl implements LoginComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final LoginComponentImpl loginComponentImpl = this;

    private LoginComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // checkNotNullFromComponent throws NullPointerException when the parent returns null, so a
      // missing service shows up at injection time, not at build time.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Argument order is fixed by the provider: module, then the V9, V8 and player services, then
      // the two helpers built above. The V8 service is fetched twice, here and inside
      // shelfSelectionManagerOld(), so whether both are one object depends on the parent.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private LoginViewModel loginViewModel() {
      return injectLoginViewModel(LoginViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * The session is set after construction, so it is still unset while the view model's
     * constructor runs.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      // loginViewModel() builds a new view model on each call, so injecting the same fragment
      // twice replaces its view model with a fresh one.
      LoginFragment_MembersInjector.injectViewModel(instance, loginViewModel());
      return instance;
    }
  }
}
