/*
 * Declares a Dagger component built on ApplicationComponent and EditProfileModule; its single
 * inject method fills an EditProfileViewModel's fields.
 */
package fr.torrolix.izneo.ui.edit_profile;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class,
        modules = EditProfileModule.class
)
public interface EditProfileComponent {
    void inject(EditProfileViewModel editProfileViewModel);
}
