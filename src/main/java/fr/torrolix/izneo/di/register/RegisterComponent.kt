/*
 * Dagger component shared by RegisterFragment and RegisterSocialFragment, each injected through
 * its own inject overload, using RepositoryModule, RegisterModule and ApplicationComponent's
 * provisions.
 */
package fr.torrolix.izneo.di.register

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.register.RegisterFragment
import fr.torrolix.izneo.ui.register.RegisterSocialFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class, RegisterModule::class],
    dependencies = [ApplicationComponent::class]
)
interface RegisterComponent {
    fun inject(fragment: RegisterFragment)
    fun inject(fragment: RegisterSocialFragment)
}
