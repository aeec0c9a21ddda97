/*
 * Dagger component that injects SerieInfosPopupActivity from RepositoryModule bindings plus those
 * ApplicationComponent exposes, with scoped objects living as long as the built component.
 */
package fr.torrolix.izneo.di.serie.serie_info

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.serie.popup.SerieInfosPopupActivity

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [RepositoryModule::class]
)
interface SerieInfoComponent {
    fun inject(activity: SerieInfosPopupActivity)
}
