/*
 * Builds a WebViewLoginComponent through a builder that must be given an ApplicationComponent
 * before build(). The implementation it returns keeps no state, and its inject method assigns
 * nothing to the fragment.
 */
package fr.torrolix.izneo.di.web_view_login;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.login.LoginModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.login.webview.WebViewLoginFragment;

@SuppressWarnings("unchecked")
public final class DaggerWebViewLoginComponent {
  private DaggerWebViewLoginComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only checks that the module is non-null; the module is neither stored nor passed to the
     * component.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WebViewLoginComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new WebViewLoginComponentImpl(applicationComponent);
    }
  }

  private static final class WebViewLoginComponentImpl implements WebViewLoginComponent {
    private final WebViewLoginComponentImpl webViewLoginComponentImpl = this;

    @SuppressWarnings("unused")
    private WebViewLoginComponentImpl(ApplicationComponent applicationComponentParam) {
    }

    /**
     * The body is empty, so the fragment is returned to its caller with no fields set.
     */
    @Override
    public void inject(WebViewLoginFragment webViewLoginFragment) {
    }
  }
}
