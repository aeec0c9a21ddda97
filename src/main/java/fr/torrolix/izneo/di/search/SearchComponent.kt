/*
 * Dagger component that injects SearchFragment by combining bindings exposed by
 * ApplicationComponent with those from RepositoryModule and SearchModule, all under ActivityScope.
 */
package fr.torrolix.izneo.di.search

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.search.SearchFragment

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [RepositoryModule::class, SearchModule::class]
)
interface SearchComponent {
    fun inject(searchFragment: SearchFragment)
}
