/*
 * Declares the injector for EditPasswordProfileFragment. It takes services from
 * ApplicationComponent and bindings from EditPasswordProfileModule and RepositoryModule.
 */
package fr.torrolix.izneo.di.edit_profile.edit_password;

import dagger.Component;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment;

@Component(
    dependencies = {ApplicationComponent.class},
    modules = {EditPasswordProfileModule.class, RepositoryModule.class}
)

public interface EditPasswordProfileComponent {

    void inject(EditPasswordProfileFragment editPasswordProfileFragment);

}
