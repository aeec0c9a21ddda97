/*
 * Dagger component that fills the injected fields of MyLibraryFragmentV2, drawing repositories
 * from RepositoryModule and other bindings from the ApplicationComponent it depends on.
 */
package fr.torrolix.izneo.di.my_albums

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2

@ActivityScope
@Component(
    modules = [RepositoryModule::class, MyAlbumsModule::class],
    dependencies = [ApplicationComponent::class]
)
interface MyAlbumsComponent {
    fun inject(fragment: MyLibraryFragmentV2)
}
