/*
 * Member-less qualifier; bindings tagged with it stay separate from untagged ones.
 */
package fr.torrolix.izneo.http.dagger;

import javax.inject.Qualifier;

@Qualifier
public @interface RetrofitHttpClientQualifier { }
