/*
 * Dagger component that fills the genres selector fragment's injected members, combining
 * RepositoryModule, GenresSelectorModule and the provisions that ApplicationComponent exposes to
 * dependents.
 */
package fr.torrolix.izneo.di.genres

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorFragment

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, GenresSelectorModule::class],
)
interface GenresSelectorComponent {
    fun inject(fragment: GenresSelectorFragment)
}
