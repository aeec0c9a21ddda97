/*
 * Declares a component that depends on ApplicationComponent and can inject a
 * MemoryManagementActivity.
 */
package fr.torrolix.izneo.ui.memory_management;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = {
        ApplicationComponent.class
})
public interface MemoryManagementComponent {
    void inject(MemoryManagementActivity activity);
}
