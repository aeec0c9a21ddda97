/*
 * Dagger component that fills the injected members of the album info popup activity, using
 * RepositoryModule bindings and whatever ApplicationComponent exposes through its provision
 * methods.
 */
package fr.torrolix.izneo.di.album_info

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [RepositoryModule::class])
interface AlbumInfoComponent {
    /**
     * Members injection only: Dagger sets the activity's injected fields, so the activity must
     * build this component and call inject before it reads them.
     */
    fun inject(albumInfoPopupActivity: AlbumInfoPopupActivity)
}
