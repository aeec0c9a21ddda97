/*
 * Declares the Dagger component that fills both subscription view models. It has no modules of its
 * own, so every object it injects comes from ApplicationComponent.
 */
package fr.torrolix.izneo.ui.my_subscription;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsViewModel;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel;

@Component(dependencies = ApplicationComponent.class)
public interface MySubscriptionComponent {
    void inject(MySubscriptionsViewModel mySubscriptionsViewModel);
    void inject(AvailableAlbumsInMySubsViewModel availableAlbumsInMySubsViewModel);
}
