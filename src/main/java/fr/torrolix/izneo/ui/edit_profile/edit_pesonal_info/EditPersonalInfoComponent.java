/*
 * Declares the component that fills EditPersonalInfoViewModel from ApplicationComponent; the
 * listed module contributes no bindings.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class,
        modules = EditPersonalInfoModule.class
)
public interface EditPersonalInfoComponent {
    void inject(EditPersonalInfoViewModel viewModel);
}
