/*
 * Empty module: it adds no bindings, so SubscribedDetailComponent relies on ApplicationComponent.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.Module;

@Module
public class SubscribedDetailModule {

}
