/*
 * Dagger scope annotation marking bindings shared across one ApplicationComponent instance.
 */
package fr.torrolix.izneo.root.dagger;

import javax.inject.Scope;

@Scope
public @interface ApplicationScope {
}
