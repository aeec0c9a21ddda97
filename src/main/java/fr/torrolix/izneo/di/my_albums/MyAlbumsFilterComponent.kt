/*
 * Dagger component that injects FiltersActivity using only RepositoryModule's repositories and the
 * bindings exposed by ApplicationComponent.
 */
package fr.torrolix.izneo.di.my_albums

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_albums_filters.FiltersActivity

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface MyAlbumsFilterComponent {
    /**
     * Until this runs, the activity's injected fields stay unset.
     */
    fun inject(activity: FiltersActivity)
}
