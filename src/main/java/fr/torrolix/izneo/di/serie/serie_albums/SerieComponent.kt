/*
 * Dagger component that injects SerieAlbumsFragment from RepositoryModule, SerieModule and the
 * bindings ApplicationComponent exposes.
 */
package fr.torrolix.izneo.di.serie.serie_albums

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.di.serie.SerieModule
import fr.torrolix.izneo.ui.serie.fragment.SerieAlbumsFragment

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [RepositoryModule::class, SerieModule::class]
)
/**
 * Shares its simple name with the component in di.serie, so only the package keeps the two
 * generated Dagger classes apart.
 */
interface SerieComponent {
    fun inject(fragment: SerieAlbumsFragment)
}
