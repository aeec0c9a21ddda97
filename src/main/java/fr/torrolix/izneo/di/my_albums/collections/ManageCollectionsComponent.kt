/*
 * Dagger component injecting ManageCollectionsFragment; RepositoryModule provides its
 * repositories, whose API services and builder must be reachable through ApplicationComponent or
 * the build fails.
 */
package fr.torrolix.izneo.di.my_albums.collections

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_albums.collection.ManageCollectionsFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface ManageCollectionsComponent {
    fun inject(fragment: ManageCollectionsFragment)
}
