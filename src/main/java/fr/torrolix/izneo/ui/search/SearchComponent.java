/*
 * Declares the two search injection targets, both filled from ApplicationComponent's exposed
 * dependencies.
 */
package fr.torrolix.izneo.ui.search;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface SearchComponent {
    void inject(SearchFragment activity);
    void inject(SearchFragmentViewModel viewModel);
}
