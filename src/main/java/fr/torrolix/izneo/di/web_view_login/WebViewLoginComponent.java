/*
 * Declares a component that depends on ApplicationComponent, lists LoginModule, and offers one
 * method that injects a WebViewLoginFragment.
 */
package fr.torrolix.izneo.di.web_view_login;

import dagger.Component;

import fr.torrolix.izneo.di.login.LoginModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.login.webview.WebViewLoginFragment;

@Component(
    dependencies = ApplicationComponent.class,
    modules = LoginModule.class
)
public interface WebViewLoginComponent {
    void inject(WebViewLoginFragment webViewLoginFragment);
}
