/*
 * Dagger component that injects the genre filters activity from RepositoryModule and
 * ApplicationComponent's provisions; scoped objects last as long as this instance.
 */
package fr.torrolix.izneo.di.genres

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.genres_filters.GenreFiltersActivity

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class],
)
interface GenreFiltersComponent {
    fun inject(activity: GenreFiltersActivity)
}
