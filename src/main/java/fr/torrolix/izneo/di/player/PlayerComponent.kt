/*
 * Dagger component that injects PlayerActivity from RepositoryModule, the empty PlayerModule and
 * bindings exposed by ApplicationComponent.
 */
package fr.torrolix.izneo.di.player

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.player.PlayerActivity

@ActivityScope
@Component(
    modules = [RepositoryModule::class, PlayerModule::class],
    dependencies = [ApplicationComponent::class]
)
interface PlayerComponent {
    fun inject(activity: PlayerActivity)
}
