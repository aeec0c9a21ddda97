/*
 * Declares the Dagger component for both register view models, combining ApplicationComponent
 * objects with what RegisterModule provides.
 */
package fr.torrolix.izneo.ui.register;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
	void inject(RegisterViewModel registerViewModel);
	void inject(RegisterSocialViewModel registerSocialViewModel);
}
