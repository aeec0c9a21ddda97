/*
 * Empty module declared on the genre selector component, so it binds nothing.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

@dagger.Module
public class GenresSelectorModule {
}
