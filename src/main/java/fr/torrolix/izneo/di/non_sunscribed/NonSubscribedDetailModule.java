/*
 * Empty Dagger module with no bindings; the component builder accepts it and discards it.
 */
package fr.torrolix.izneo.di.non_sunscribed;

@dagger.Module
public class NonSubscribedDetailModule {
}
