/*
 * Dagger component that takes its bindings from ApplicationComponent and fills the injected fields
 * of a CatalogFragmentViewModel through inject().
 */
package fr.torrolix.izneo.ui.catalog;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.catalog.category.CatalogFragmentViewModel;

@Component(dependencies = ApplicationComponent.class, modules = CatalogModule.class)
public interface CatalogComponent {

    void inject(CatalogFragmentViewModel catalogFragmentViewModel);
}
