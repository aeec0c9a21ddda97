/*
 * Dagger component that injects the album info popup activity, drawing its dependencies from the
 * application component.
 */
package fr.torrolix.izneo.ui.serie.popup

import dagger.Component
import fr.torrolix.izneo.root.dagger.ActivityScope
import fr.torrolix.izneo.root.dagger.ApplicationComponent

@Component(dependencies = [ApplicationComponent::class])
@ActivityScope
interface AlbumInfosPopupActivityComponent {
    fun inject(activity: AlbumInfosPopupActivity)
}
