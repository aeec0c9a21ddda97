/*
 * A module with no bindings; the component builder accepts and ignores it.
 */
package fr.torrolix.izneo.di.subscription.subscribed_detail;

import dagger.Module;

@Module
public class SubscribedDetailModule {
}
