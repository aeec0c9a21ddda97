/*
 * Dagger graph, scoped by ActivityScope, that combines the application component's exposed
 * bindings with the repository and login modules to fill a CanalLoginFragment.
 */
package fr.torrolix.izneo.di.web_view_login

import dagger.Component
import fr.torrolix.izneo.di.login.LoginModule
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.login.webview.CanalLoginFragment

@Component(dependencies = [ApplicationComponent::class], modules = [RepositoryModule::class, LoginModule::class])
@ActivityScope
interface CanalLoginComponent {
    /**
     * Fills the fragment's injected members, so it must be called before the fragment reads any of
     * them.
     */
    fun inject(loginFragment: CanalLoginFragment)
}
