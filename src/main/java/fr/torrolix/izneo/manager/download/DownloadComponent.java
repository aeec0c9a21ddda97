/*
 * Dagger component, based on the application component, that injects a Download's session.
 */
package fr.torrolix.izneo.manager.download;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface DownloadComponent {
    void inject(Download download);
}
