/*
 * Declares no bindings, so the component's builder accepts an instance and ignores it.
 */
package fr.torrolix.izneo.ui.list.category;

@dagger.Module
public class ListCategoryModule {
}
