/*
 * Dagger component for NewCollectionFragment. Its scope annotation does not make the repositories
 * shared, because RepositoryModule's providers carry no scope.
 */
package fr.torrolix.izneo.di.my_albums.collections

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_albums.collection.NewCollectionFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface NewCollectionComponent {
    fun inject(fragment: NewCollectionFragment)
}
