/*
 * Dagger component that also injects the account fragment, listing the same two modules in another
 * order, which Dagger treats as the same set.
 */
package fr.torrolix.izneo.di.my_account

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_account.MyAccountFragment

/**
 * Its scoped objects are separate from those of any other component instance.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, MyAccountModule::class],
)
interface MyAccountFragmentComponent {
    fun inject(fragment: MyAccountFragment)
}
