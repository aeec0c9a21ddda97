/*
 * Dagger component that injects ReviewFragment using only the bindings ApplicationComponent
 * exposes, since it declares no modules of its own.
 */
package fr.torrolix.izneo.di.review

import dagger.Component

import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.serie.fragment.ReviewFragment

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class]
)
interface ReviewComponent {
    fun inject(fragment: ReviewFragment)
}
