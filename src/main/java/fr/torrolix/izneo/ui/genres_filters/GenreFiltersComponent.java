/*
 * Component interface whose single inject method fills a GenreFiltersActivity from
 * ApplicationComponent.
 */
package fr.torrolix.izneo.ui.genres_filters;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
        dependencies = ApplicationComponent.class
)
public interface GenreFiltersComponent {
    void inject(GenreFiltersActivity viewModel);
}
