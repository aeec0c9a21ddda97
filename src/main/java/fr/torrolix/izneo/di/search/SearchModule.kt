/*
 * Dagger module with no provider methods, so it adds no bindings to SearchComponent.
 */
package fr.torrolix.izneo.di.search

import dagger.Module

@Module
class SearchModule {
}
