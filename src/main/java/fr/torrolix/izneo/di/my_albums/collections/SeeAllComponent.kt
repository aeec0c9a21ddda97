/*
 * Dagger component that fills SeeAllFragment's injected members from RepositoryModule and the
 * ApplicationComponent dependency, which must be passed to its builder.
 */
package fr.torrolix.izneo.di.my_albums.collections

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_albums.collection.SeeAllFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface SeeAllComponent {
    fun inject(fragment: SeeAllFragment)
}
