/*
 * Declares a component that depends on ApplicationComponent and fills a WebViewLoginFragment's
 * injected fields, reusing the empty LoginModule.
 */
package fr.torrolix.izneo.ui.login.webview;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.login.LoginModule;

@Component(dependencies = ApplicationComponent.class, modules = LoginModule.class)
public interface WebViewLoginComponent {
    void inject(WebViewLoginFragment fragment);
}
