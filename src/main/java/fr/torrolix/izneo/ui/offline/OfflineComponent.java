/*
 * Declares the Dagger component that injects OfflineViewModel from objects exposed by
 * ApplicationComponent.
 */
package fr.torrolix.izneo.ui.offline;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface OfflineComponent {
	void inject(OfflineViewModel offlineViewModel);
}
