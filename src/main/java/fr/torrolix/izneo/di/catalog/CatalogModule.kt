/*
 * Empty Dagger module that adds no bindings to the catalog component.
 */
package fr.torrolix.izneo.di.catalog

import dagger.Module

@Module
class CatalogModule
