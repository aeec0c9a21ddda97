/*
 * Dagger component shared by the main activity and the library fragment, with one inject overload
 * for each type, resolved from RepositoryModule and ApplicationComponent's provisions.
 */
package fr.torrolix.izneo.di.base

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [RepositoryModule::class])
interface ViewModelComponent {
    fun inject(activity: MainActivity)
    /**
     * A separate component instance per target means scoped objects are not shared between the
     * activity and the fragment.
     */
    fun inject(fragment: MyLibraryFragmentV2)
}
