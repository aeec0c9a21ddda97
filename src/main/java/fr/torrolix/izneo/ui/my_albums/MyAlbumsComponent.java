/*
 * Declares a component that depends on ApplicationComponent and can inject a MyAlbumsViewModel.
 */
package fr.torrolix.izneo.ui.my_albums;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = {ApplicationComponent.class})
public interface MyAlbumsComponent {
    void inject(MyAlbumsViewModel myAlbumsViewModel);
}
