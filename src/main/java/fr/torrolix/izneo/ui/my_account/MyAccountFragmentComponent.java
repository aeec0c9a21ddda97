/*
 * Declares a component that depends on ApplicationComponent and can inject a MyAccountFragment.
 */
package fr.torrolix.izneo.ui.my_account;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface MyAccountFragmentComponent {
    void inject(MyAccountFragment myAccountFragment);
}
