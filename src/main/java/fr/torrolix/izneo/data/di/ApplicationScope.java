package fr.torrolix.izneo.data.di;

import javax.inject.Scope;

/**
 * Scope for objects that are unique within the application.
 */
@Scope
public @interface ApplicationScope {
}
