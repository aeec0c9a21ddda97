/*
 * Declares a component that takes the session and other provisions from ApplicationComponent and
 * injects SubscribedDetailFragment through its single inject method.
 */
package fr.torrolix.izneo.di.subscription.subscribed_detail;

import dagger.Component;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment;

@Component(
        dependencies = {ApplicationComponent.class},
        modules = SubscribedDetailModule.class
)
public interface SubscribedDetailComponent {
    void inject(SubscribedDetailFragment subscribedDetailFragment);
}
