/*
 * Creates a RegisterModule from outside its package, because the module class itself is
 * package-private.
 */
package fr.torrolix.izneo.di.register;

public final class RegisterModule_Proxy {
  private RegisterModule_Proxy() {
  }

  public static RegisterModule newInstance() {
    return new RegisterModule();
  }
}
