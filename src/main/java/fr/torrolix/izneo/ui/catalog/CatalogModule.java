/*
 * Empty Dagger module that adds no bindings to CatalogComponent.
 */
package fr.torrolix.izneo.ui.catalog;

import dagger.Module;

@Module
public class CatalogModule {
}
