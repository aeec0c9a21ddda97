/*
 * Declares the Dagger entry point that fills EditPersonalInfoFragment, taking bindings from
 * ApplicationComponent's provisions, EditPersonalInfoModule and RepositoryModule.
 */
package fr.torrolix.izneo.di.edit_profile.edit_pesonal_info;

import dagger.Component;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment;

@Component(
    dependencies = ApplicationComponent.class,
    modules = {EditPersonalInfoModule.class, RepositoryModule.class}
)
public interface EditPersonalInfoComponent {
  void inject(EditPersonalInfoFragment instance);
}
