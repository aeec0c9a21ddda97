/*
 * Dagger component that fills the login fragment's injected members, resolving them from
 * RepositoryModule, LoginModule and the provisions of ApplicationComponent.
 */
package fr.torrolix.izneo.di.login

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.login.LoginFragment

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, LoginModule::class],
)
interface LoginComponent {
    fun inject(fragment: LoginFragment)
}
