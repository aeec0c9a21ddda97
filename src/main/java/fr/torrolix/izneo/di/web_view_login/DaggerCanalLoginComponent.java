/*
 * Dependency wiring for CanalLoginFragment: a Builder collects a repository module and an
 * application component, and build returns a component whose inject call gives the fragment a
 * newly built CanalLoginViewModel. Building that view model creates a MainRepository from services
 * exposed by the application component, plus a ShelfSelectionManagerOld and a RequestBodyBuilder,
 * then sets the view model's session. Nothing is cached, so each inject call constructs every
 * object again.
 */
package fr.torrolix.izneo.di.web_view_login;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.login.LoginModule;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.login.webview.CanalLoginFragment;
import fr.torrolix.izneo.ui.login.webview.CanalLoginFragment_MembersInjector;
import fr.torrolix.izneo.ui.login.webview.CanalLoginViewModel;
import fr.torrolix.izneo.ui.login.webview.CanalLoginViewModel_Factory;

public final class DaggerCanalLoginComponent {
  private DaggerCanalLoginComponent() {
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

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      // The instance is checked for null and then dropped, so passing one only fails fast on null
      // and otherwise changes nothing.
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CanalLoginComponent build() {
      // A repository module that was never set is replaced with a default one, so callers need
      // only supply the application component; checkBuilderRequirement throws if that one is still
      // unset.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new CanalLoginComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class CanalLoginComponentImpl implements CanalLoginComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final CanalLoginComponentImpl canalLoginComponentImpl = this;

    private CanalLoginComponentImpl(RepositoryModule repositoryModule,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModule;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // checkNotNullFromComponent throws if the application component hands back null, so a
      // missing service fails here rather than later inside the repository.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The V8 service is requested twice per call, once directly and once through
      // shelfSelectionManagerOld, and both helpers are newly built for each repository.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private CanalLoginViewModel canalLoginViewModel() {
      // The view model is constructed with its repository first; the session is only set
      // afterwards by injectCanalLoginViewModel, before the fragment receives it.
      return injectCanalLoginViewModel(CanalLoginViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(CanalLoginFragment canalLoginFragment) {
      injectCanalLoginFragment(canalLoginFragment);
    }

    private CanalLoginViewModel injectCanalLoginViewModel(CanalLoginViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private CanalLoginFragment injectCanalLoginFragment(CanalLoginFragment instance) {
      // Each injection assigns a fresh view model, so injecting the same fragment again replaces
      // the earlier instance instead of reusing it.
      CanalLoginFragment_MembersInjector.injectCanalLoginViewModel(instance, canalLoginViewModel());
      return instance;
    }
  }
}
