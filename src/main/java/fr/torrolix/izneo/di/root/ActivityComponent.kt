/*
 * Dagger component that fills MainActivity's injected members from RepositoryModule bindings plus
 * the ones ApplicationComponent exposes.
 */
package fr.torrolix.izneo.di.root

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.ui.main.MainActivity

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [RepositoryModule::class]
)
interface ActivityComponent {
    fun inject(activity: MainActivity)
}
