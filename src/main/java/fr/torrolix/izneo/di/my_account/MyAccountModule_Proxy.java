package fr.torrolix.izneo.di.my_account;

/**
 * Lets code outside this package create the package-private module.
 */
public final class MyAccountModule_Proxy {
  private MyAccountModule_Proxy() {
  }

  /**
   * Returns a new instance of {@code MyAccountModule}.
   */
  public static MyAccountModule newInstance() {
    return new MyAccountModule();
  }
}
