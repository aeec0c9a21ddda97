/*
 * Dagger component for FilterFragment, separate from MyAlbumsFilterComponent, which targets
 * FiltersActivity, though both install only RepositoryModule.
 */
package fr.torrolix.izneo.di.my_albums.collections

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_albums.collection.filter.FilterFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface FilterComponent {
    fun inject(fragment: FilterFragment)
}
