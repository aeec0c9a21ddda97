/*
 * Declares the injector for EditEmailProfileFragment. It takes services from ApplicationComponent
 * and bindings from EditEmailProfileModule and RepositoryModule.
 */
package fr.torrolix.izneo.di.edit_profile.edit_email;

import dagger.Component;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileFragment;

@Component(
    dependencies = {ApplicationComponent.class},
    modules = {EditEmailProfileModule.class, RepositoryModule.class}
)

public interface EditEmailProfileComponent {

    void inject(EditEmailProfileFragment editEmailProfileFragment);

}
