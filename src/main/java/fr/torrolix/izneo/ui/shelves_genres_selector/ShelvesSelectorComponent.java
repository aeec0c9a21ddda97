/*
 * Declares that ShelvesSelectorViewModel is injected from ApplicationComponent, together with the
 * empty ShelvesSelectorModule.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = {ApplicationComponent.class}, modules = {ShelvesSelectorModule.class})
public interface ShelvesSelectorComponent {

    void inject(ShelvesSelectorViewModel viewModel);
}
