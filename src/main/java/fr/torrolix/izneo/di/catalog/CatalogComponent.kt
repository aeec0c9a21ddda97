/*
 * Dagger component that injects the catalog fragment, resolving its members from RepositoryModule,
 * CatalogModule and the application component.
 */
package fr.torrolix.izneo.di.catalog

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.catalog.CatalogFragment

/**
 * ActivityScope bindings are cached once per built component.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, CatalogModule::class],
)
interface CatalogComponent {
    fun inject(fragment: CatalogFragment)
}
