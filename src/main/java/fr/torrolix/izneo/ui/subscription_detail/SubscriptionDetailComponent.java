/*
 * Injection contract for SubscriptionDetailActivity whose only source of values is
 * ApplicationComponent, with no module listed.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface SubscriptionDetailComponent {
    void inject(SubscriptionDetailActivity activity);
}
