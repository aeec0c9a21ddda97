/*
 * Lets the injector tell apart bindings and injection points that share a type.
 */
package fr.torrolix.izneo.di.retrofit;

import javax.inject.Qualifier;

@Qualifier
public @interface RetrofitHttpClientQualifier {
}
