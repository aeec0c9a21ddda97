/*
 * Declares a component that depends on ApplicationComponent and can inject a MySpaceViewModel.
 */
package fr.torrolix.izneo.ui.my_space;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = {ApplicationComponent.class})
public interface MySpaceComponent {
    void inject(MySpaceViewModel mySpaceViewModel);
}
