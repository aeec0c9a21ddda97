/*
 * A module with no bindings; the shelves selector builder accepts and ignores it.
 */
package fr.torrolix.izneo.di.shelves_selector;

import dagger.Module;

@Module
public class ShelvesSelectorModule {

}
