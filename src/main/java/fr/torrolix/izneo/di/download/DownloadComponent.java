/*
 * Declares a Dagger component, depending on the ApplicationComponent's exposed bindings, that can
 * inject members into a Download.
 */
package fr.torrolix.izneo.di.download;

import dagger.Component;

import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.di.root.ApplicationComponent;

@Component(
    dependencies = ApplicationComponent.class
)
public interface DownloadComponent {
    void inject(Download download);
}
