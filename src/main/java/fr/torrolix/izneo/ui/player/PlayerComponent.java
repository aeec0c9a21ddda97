/*
 * Declares the Dagger component that injects PlayerActivity from objects exposed by
 * ApplicationComponent.
 */
package fr.torrolix.izneo.ui.player;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface PlayerComponent {
	void inject(PlayerActivity playerActivity);
}
