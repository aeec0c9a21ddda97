/*
 * Dagger component that fills the account fragment's injected members, resolving them from
 * MyAccountModule, RepositoryModule and ApplicationComponent's provision methods.
 */
package fr.torrolix.izneo.di.my_account

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_account.MyAccountFragment

/**
 * Module order has no effect on how Dagger resolves the graph.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [MyAccountModule::class, RepositoryModule::class],
)
interface MyAccountComponent {
    fun inject(fragment: MyAccountFragment)
}
