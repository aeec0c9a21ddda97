/*
 * Empty module that adds no bindings, so all dependencies come from ApplicationComponent.
 */
package fr.torrolix.izneo.ui.home.category;

import dagger.Module;

@Module
public class HomeCategoryModule {


}
