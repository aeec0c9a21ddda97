/*
 * Dagger component that fills the home category fragment's injected members, using
 * RepositoryModule, HomeCategoryModule and the bindings exposed by ApplicationComponent.
 */
package fr.torrolix.izneo.di.home_category

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.home.category.HomeCategoryFragment

/**
 * ActivityScope objects are kept per built instance.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, HomeCategoryModule::class],
)
interface HomeCategoryComponent {
    fun inject(fragment: HomeCategoryFragment)
}
