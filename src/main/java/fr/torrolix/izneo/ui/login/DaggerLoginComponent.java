/*
 * Builds a LoginComponent that gives a LoginViewModel its API service and session, both taken from
 * an ApplicationComponent. A caller obtains builder(), supplies the ApplicationComponent and calls
 * build(). inject() then reads both values from that dependency each time it runs.
 */
package fr.torrolix.izneo.ui.login;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerLoginComponent implements LoginComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerLoginComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoginViewModel mLoginViewModel) {
    injectLoginViewModel(mLoginViewModel);
  }

  /**
   * Writes the API service first and the session second. A null from either accessor throws
   * NullPointerException, so a null session leaves the API service already assigned.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    LoginViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Rejects null at once, so a null dependency fails here rather than in build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLoginComponent(applicationComponent);
    }
  }
}
