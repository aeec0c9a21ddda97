/*
 * Declares an empty Dagger module with no bindings of its own.
 */
package fr.torrolix.izneo.di.genres;

@dagger.Module
public class GenresSelectorModule {
}
