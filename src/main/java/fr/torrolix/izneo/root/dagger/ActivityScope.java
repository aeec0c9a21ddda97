/*
 * Dagger scope annotation: bindings marked with it share one instance within each component
 * carrying this scope.
 */
package fr.torrolix.izneo.root.dagger;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
