/*
 * Dagger component that combines ApplicationComponent with the empty EditPasswordProfileModule and
 * injects an EditPasswordProfileViewModel through its single method.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_password;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class,
        modules = EditPasswordProfileModule.class
)
public interface EditPasswordProfileComponent {
    void inject(EditPasswordProfileViewModel editPasswordProfileViewModel);
}
