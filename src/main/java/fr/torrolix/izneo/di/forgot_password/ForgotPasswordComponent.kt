/*
 * Dagger component that fills the forgot password fragment's injected members, using only
 * RepositoryModule and the bindings that ApplicationComponent exposes as provisions.
 */
package fr.torrolix.izneo.di.forgot_password

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class],
)
interface ForgotPasswordComponent {
    fun inject(fragment: ForgotPasswordFragment)
}
