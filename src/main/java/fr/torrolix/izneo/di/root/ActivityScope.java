/*
 * Declares a custom javax.inject scope annotation for Dagger components and bindings.
 */
package fr.torrolix.izneo.di.root;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
