/*
 * Dagger component that injects the list category fragment, combining RepositoryModule,
 * ListCategoryModule and ApplicationComponent's provisions.
 */
package fr.torrolix.izneo.di.list_category

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment

/**
 * Each built instance holds its own scoped objects.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, ListCategoryModule::class],
)
interface ListCategoryComponent {
    fun inject(fragment: ListCategoryFragment)
}
