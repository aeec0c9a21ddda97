/*
 * Dagger component that injects MySpaceFragment, combining RepositoryModule, the binding-free
 * MySpaceModule and whatever ApplicationComponent exposes.
 */
package fr.torrolix.izneo.di.my_space

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_space.MySpaceFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class, MySpaceModule::class],
    dependencies = [ApplicationComponent::class]
)
interface MySpaceComponent {
    fun inject(fragment: MySpaceFragment)
}
