/*
 * Declares the injector for DeleteUserFragment. It draws services from ApplicationComponent and
 * bindings from the two listed modules.
 */
package fr.torrolix.izneo.di.edit_profile.delete_user;

import dagger.Component;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.delete_user.DeleteUserFragment;

@Component(
    dependencies = {ApplicationComponent.class},
    modules = {DeleteUserModule.class, RepositoryModule.class}
)

public interface DeleteUserComponent {

    void inject(DeleteUserFragment deleteUserFragment);

}
