/*
 * Injection contract for NonSubscribedDetailViewModel, drawing its values from
 * ApplicationComponent, with an empty module listed alongside.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = NonSubscribedDetailModule.class)
public interface NonSubscribedDetailComponent {
    void inject(NonSubscribedDetailViewModel viewModel);
}
