/*
 * Declares a component that depends on ApplicationComponent and injects SettingsFragment
 * instances.
 */
package fr.torrolix.izneo.ui.settings;

import dagger.Component;

import fr.torrolix.izneo.di.root.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface SettingsFragmentComponent {
    void inject(SettingsFragment fragment);
}
