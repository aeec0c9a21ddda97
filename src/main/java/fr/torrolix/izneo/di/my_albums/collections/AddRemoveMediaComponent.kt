/*
 * Dagger component wiring AddRemoveMediaFragment: its inject call fills the fragment's @Inject
 * members from RepositoryModule and from bindings ApplicationComponent exposes.
 */
package fr.torrolix.izneo.di.my_albums.collections

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_albums.collection.AddRemoveMediaFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface AddRemoveMediaComponent {
    fun inject(fragment: AddRemoveMediaFragment)
}
