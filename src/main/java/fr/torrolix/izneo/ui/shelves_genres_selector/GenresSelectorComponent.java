/*
 * Declares that GenresSelectorViewModel is injected from ApplicationComponent, together with the
 * empty GenresSelectorModule.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = {ApplicationComponent.class}, modules = {GenresSelectorModule.class})
public interface GenresSelectorComponent {

    void inject(GenresSelectorViewModel viewModel);
}
