/*
 * Dagger component that injects a DeleteUserFragment and depends only on ApplicationComponent,
 * which its generated builder requires.
 */
package fr.torrolix.izneo.ui.edit_profile.delete_user;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class
)
public interface DeleteUserComponent {
    void inject(DeleteUserFragment deleteUserFragment);
}
