/*
 * Declares a module with no provider methods, so it adds no bindings to any graph.
 */
package fr.torrolix.izneo.di.login;

@dagger.Module
public class LoginModule {
}
