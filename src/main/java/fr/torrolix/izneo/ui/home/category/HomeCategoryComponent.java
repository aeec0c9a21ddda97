/*
 * Declares the single injection point for HomeCategoryFragmentViewModel, whose dependencies come
 * from ApplicationComponent, with the module adding none.
 */
package fr.torrolix.izneo.ui.home.category;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = HomeCategoryModule.class)
public interface HomeCategoryComponent {

    void inject(HomeCategoryFragmentViewModel viewModel);

}
