/*
 * Injection contract for WishlistFragment whose only source of values is ApplicationComponent,
 * with no module listed.
 */
package fr.torrolix.izneo.ui.wishlist;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface WishlistComponent {
    void inject(WishlistFragment wishlistFragment);
}
