/*
 * Dagger component for AlbumInfoPopupActivity; inject supplies the activity's @Inject fields from
 * RepositoryModule and from ApplicationComponent's exposed provisions.
 */
package fr.torrolix.izneo.di.popup

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface AlbumInfoPopupActivityComponent {

    fun inject(activity: AlbumInfoPopupActivity)
}
