/*
 * Empty module referenced by HomeComponent; it provides no bindings.
 */
package fr.torrolix.izneo.ui.home;

import dagger.Module;

@Module
public class HomeModule {
}
