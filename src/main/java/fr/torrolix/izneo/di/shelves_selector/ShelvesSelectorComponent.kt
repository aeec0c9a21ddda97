/*
 * Dagger component that injects ShelvesSelectorFragment, drawing on RepositoryModule,
 * ShelvesSelectorModule and the bindings exposed by ApplicationComponent, all tied to
 * ActivityScope.
 */
package fr.torrolix.izneo.di.shelves_selector

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [RepositoryModule::class, ShelvesSelectorModule::class]
)
interface ShelvesSelectorComponent {
    fun inject(fragment: ShelvesSelectorFragment)
}
