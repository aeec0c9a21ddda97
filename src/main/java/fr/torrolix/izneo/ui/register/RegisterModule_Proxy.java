/*
 * Creates a RegisterModule through its no-argument constructor, while the private constructor
 * keeps this holder itself from being instantiated.
 */
package fr.torrolix.izneo.ui.register;

public final class RegisterModule_Proxy {
  private RegisterModule_Proxy() {
  }

  public static RegisterModule newInstance() {
    return new RegisterModule();
  }
}
