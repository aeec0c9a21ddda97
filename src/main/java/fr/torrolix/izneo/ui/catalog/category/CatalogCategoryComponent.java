/*
 * Dagger component that uses ApplicationComponent to fill a CatalogCategoryFragmentViewModel's
 * injected fields through its one inject method.
 */
package fr.torrolix.izneo.ui.catalog.category;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = CatalogCategoryModule.class)
public interface CatalogCategoryComponent {

    void inject(CatalogCategoryFragmentViewModel catalogCategoryFragmentViewModel);
}
