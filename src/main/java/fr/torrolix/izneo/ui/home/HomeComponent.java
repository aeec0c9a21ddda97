/*
 * Component with a single inject method that fills a HomeFragmentViewModel from
 * ApplicationComponent, listing HomeModule.
 */
package fr.torrolix.izneo.ui.home;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class,
        modules = HomeModule.class
)
public interface HomeComponent {
    void inject(HomeFragmentViewModel viewModel);
}
