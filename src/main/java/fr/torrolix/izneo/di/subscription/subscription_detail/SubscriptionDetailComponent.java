/*
 * Declares a component with no modules that depends on ApplicationComponent and injects
 * SubscriptionDetailActivity through its one inject method.
 */
package fr.torrolix.izneo.di.subscription.subscription_detail;

import dagger.Component;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.subscription_detail.SubscriptionDetailActivity;

@Component(
        dependencies = {ApplicationComponent.class}
)
public interface SubscriptionDetailComponent {
    void inject(SubscriptionDetailActivity subscriptionDetailActivity);
}
