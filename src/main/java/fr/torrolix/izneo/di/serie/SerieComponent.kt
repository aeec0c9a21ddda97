/*
 * Dagger component with two inject targets, SerieActivity and SerieFragment, both served by
 * RepositoryModule, SerieModule and ApplicationComponent's exposed bindings, so scoped objects are
 * shared only within one built instance.
 */
package fr.torrolix.izneo.di.serie

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.serie.fragment.SerieFragment

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [RepositoryModule::class, SerieModule::class]
)
interface SerieComponent {
    fun inject(activity: SerieActivity)
    fun inject(fragment: SerieFragment)
}
