/*
 * Dagger component scoped to one activity that combines ApplicationComponent's exposed bindings
 * with SerieModule to inject SerieActivity and SerieViewModel.
 */
package fr.torrolix.izneo.ui.serie

import dagger.Component
import fr.torrolix.izneo.root.dagger.ActivityScope
import fr.torrolix.izneo.root.dagger.ApplicationComponent

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(SerieModule::class))
interface SerieComponent {
    fun inject(activity: SerieActivity)
    fun inject(viewModel: SerieViewModel)
}
