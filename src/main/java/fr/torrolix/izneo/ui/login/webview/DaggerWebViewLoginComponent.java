/*
 * Builds a WebViewLoginComponent that assigns a WebViewLoginFragment's API service and session
 * from an ApplicationComponent, reusing the empty LoginModule. The builder requires the
 * ApplicationComponent before build(). inject() then pulls both values from it on every call and
 * writes them through the static setters of WebViewLoginFragment_MembersInjector, bypassing that
 * class's Provider-based path.
 */
package fr.torrolix.izneo.ui.login.webview;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.login.LoginModule;

public final class DaggerWebViewLoginComponent implements WebViewLoginComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerWebViewLoginComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WebViewLoginFragment webViewLoginFragment) {
    injectWebViewLoginFragment(webViewLoginFragment);
  }

  /**
   * Both accessor results are checked for null before being written. The API service is assigned
   * before the session, so a null session leaves the API service set.
   */
  private WebViewLoginFragment injectWebViewLoginFragment(WebViewLoginFragment instance) {
    WebViewLoginFragment_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    WebViewLoginFragment_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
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
      // Only a null module is rejected; any other instance is dropped.
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WebViewLoginComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerWebViewLoginComponent(applicationComponent);
    }
  }
}
