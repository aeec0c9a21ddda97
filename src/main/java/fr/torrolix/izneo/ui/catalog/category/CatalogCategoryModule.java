/*
 * Empty Dagger module; CatalogCategoryComponent gets every binding from ApplicationComponent.
 */
package fr.torrolix.izneo.ui.catalog.category;

import dagger.Module;

@Module
public class CatalogCategoryModule {
}
