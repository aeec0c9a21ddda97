/*
 * Dagger component that injects the home fragment, resolving its members from RepositoryModule,
 * HomeModule and ApplicationComponent's provision methods.
 */
package fr.torrolix.izneo.di.home

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.home.HomeFragment

/**
 * Scoped bindings are cached once per instance.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, HomeModule::class],
)
interface HomeComponent {
    fun inject(fragment: HomeFragment)
}
