/*
 * Dagger component that fills the catalog category fragment's injected members, using
 * RepositoryModule, CatalogCategoryModule and the bindings exposed by ApplicationComponent.
 */
package fr.torrolix.izneo.di.catalog_category

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment

/**
 * Each built instance keeps its own ActivityScope objects.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, CatalogCategoryModule::class],
)
interface CatalogCategoryComponent {
    fun inject(fragment: CatalogCategoryFragment)
}
