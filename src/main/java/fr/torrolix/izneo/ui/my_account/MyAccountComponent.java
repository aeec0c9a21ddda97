/*
 * Declares a component that uses ApplicationComponent and MyAccountModule to inject a
 * MyAccountViewModel.
 */
package fr.torrolix.izneo.ui.my_account;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = MyAccountModule.class)
public interface MyAccountComponent {
    void inject(MyAccountViewModel myAccountViewModel);
}
