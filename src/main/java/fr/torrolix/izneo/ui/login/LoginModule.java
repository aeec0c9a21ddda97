/*
 * Holds no bindings. LoginComponent and WebViewLoginComponent both list it, and their builders
 * discard any instance.
 */
package fr.torrolix.izneo.ui.login;

@dagger.Module
public class LoginModule {
}
