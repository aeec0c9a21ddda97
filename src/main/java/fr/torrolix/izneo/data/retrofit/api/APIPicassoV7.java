/*
 * Qualifier annotation that marks one of several injected bindings of the same type.
 */
package fr.torrolix.izneo.data.retrofit.api;

import javax.inject.Qualifier;

@Qualifier
public @interface APIPicassoV7 {
}
