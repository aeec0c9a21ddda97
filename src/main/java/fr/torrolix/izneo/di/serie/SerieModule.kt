/*
 * Dagger module without provider methods, so it adds no bindings to the components that list it.
 */
package fr.torrolix.izneo.di.serie

import dagger.Module

@Module
class SerieModule {
}
