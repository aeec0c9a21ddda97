/*
 * Declares a component that depends on ApplicationComponent and only fills a
 * ListCategoryFragmentViewModel's injected fields.
 */
package fr.torrolix.izneo.ui.list.category;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = ListCategoryModule.class)
public interface ListCategoryComponent {
    void inject(ListCategoryFragmentViewModel viewModel);
}
