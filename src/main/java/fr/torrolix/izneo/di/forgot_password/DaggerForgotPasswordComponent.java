/*
 * Builds the Dagger graph that injects ForgotPasswordFragment. The Builder needs an
 * ApplicationComponent and may take a RepositoryModule; build() passes both to the private
 * implementation. On inject, a MainRepository is assembled from three API services and two freshly
 * built helpers, then wrapped in a ForgotPasswordViewModel. That view model gets the session and
 * is then stored in the fragment. No scoped state is held, so each injection produces new
 * repository and view-model instances.
 */
package fr.torrolix.izneo.di.forgot_password;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment;
import fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment_MembersInjector;
import fr.torrolix.izneo.ui.forgot_password.ForgotPasswordViewModel;
import fr.torrolix.izneo.ui.forgot_password.ForgotPasswordViewModel_Factory;

public final class DaggerForgotPasswordComponent {
  private DaggerForgotPasswordComponent() {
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
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ForgotPasswordComponent build() {
      // A default RepositoryModule is created when the caller supplied none, so only the
      // ApplicationComponent must be set before build().
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException if applicationComponent() was not called, so a
      // half-configured builder cannot produce a component.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ForgotPasswordComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl = this;

    private ForgotPasswordComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A new manager is built on every repository request. A null apiServiceV8 from
      // ApplicationComponent raises NullPointerException here.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // apiServiceV8 is requested twice, once for the repository and once inside
      // shelfSelectionManagerOld(). The argument positions must match the factory's parameter
      // list.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private ForgotPasswordViewModel forgotPasswordViewModel() {
      // The session is set on the view model right after construction, before the fragment can use
      // it.
      return injectForgotPasswordViewModel(ForgotPasswordViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    private ForgotPasswordViewModel injectForgotPasswordViewModel(ForgotPasswordViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      // The fragment receives a new, fully injected view model on every inject call.
      ForgotPasswordFragment_MembersInjector.injectViewModel(instance, forgotPasswordViewModel());
      return instance;
    }
  }
}
