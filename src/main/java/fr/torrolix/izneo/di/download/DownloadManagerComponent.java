/*
 * Declares a Dagger component whose inject method fills a DownloadManager's members from bindings
 * that the ApplicationComponent exposes.
 */
package fr.torrolix.izneo.di.download;

import dagger.Component;

import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.di.root.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class
)
public interface DownloadManagerComponent {
    void inject(DownloadManager downloadManager);
}
