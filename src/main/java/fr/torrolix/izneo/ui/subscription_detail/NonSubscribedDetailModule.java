/*
 * Empty module: it adds no bindings to NonSubscribedDetailComponent, so every injected value comes
 * from ApplicationComponent.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.Module;

@Module
public class NonSubscribedDetailModule {

}
