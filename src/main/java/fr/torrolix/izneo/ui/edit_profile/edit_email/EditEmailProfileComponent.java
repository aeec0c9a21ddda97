/*
 * Dagger component that combines ApplicationComponent with the empty EditEmailProfileModule and
 * injects an EditEmailProfileViewModel through its single method.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class,
        modules = EditEmailProfileModule.class
)
public interface EditEmailProfileComponent {
    void inject(EditEmailProfileViewModel editEmailProfileViewModel);
}
