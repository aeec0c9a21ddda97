/*
 * Dagger component that injects WishlistFragment using RepositoryModule together with the bindings
 * ApplicationComponent exposes, under ActivityScope.
 */
package fr.torrolix.izneo.di.wishlist

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.wishlist.WishlistFragment

@ActivityScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [RepositoryModule::class]
)
interface WishlistComponent {
    fun inject(fragment: WishlistFragment)
}
