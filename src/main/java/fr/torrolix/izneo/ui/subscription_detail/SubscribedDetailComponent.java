/*
 * Injection contract for SubscribedDetailViewModel, taking its values from ApplicationComponent
 * plus the bindings SubscribedDetailModule declares, currently none.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = SubscribedDetailModule.class)
public interface SubscribedDetailComponent {
    void inject(SubscribedDetailViewModel viewModel);
}
