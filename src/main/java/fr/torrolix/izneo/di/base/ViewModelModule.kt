/*
 * Dagger module that supplies the collection shared view model from the main repository and
 * exposes DaggerViewModelFactory as the ViewModelProvider.Factory.
 */
package fr.torrolix.izneo.di.base

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel

@Module
interface ViewModelModule {
    companion object {
        /**
         * Scoped to ActivityScope, so one component instance returns the same
         * CollectionSharedViewModel to every target it injects.
         */
        @Provides @ActivityScope
        fun provideSharedViewModel(repository: MainRepository): CollectionSharedViewModel {
            return CollectionSharedViewModel(repository)
        }
    }

    /**
     * Binds adds no code: any request for the factory interface receives the
     * DaggerViewModelFactory instance Dagger builds.
     */
    @Binds
    fun bindViewModelFactory(impl: DaggerViewModelFactory): ViewModelProvider.Factory
}
