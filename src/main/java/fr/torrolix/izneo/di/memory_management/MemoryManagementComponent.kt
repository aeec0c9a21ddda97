/*
 * Dagger component that injects the memory management activity, using only RepositoryModule and
 * the bindings exposed by ApplicationComponent; scoped objects last per instance.
 */
package fr.torrolix.izneo.di.memory_management

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class],
)
interface MemoryManagementComponent {
    fun inject(activity: MemoryManagementActivity)
}
