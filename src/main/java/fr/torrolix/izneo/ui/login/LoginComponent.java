/*
 * Declares a component that depends on ApplicationComponent and fills a LoginViewModel's injected
 * fields.
 */
package fr.torrolix.izneo.ui.login;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginViewModel viewModel);
}
