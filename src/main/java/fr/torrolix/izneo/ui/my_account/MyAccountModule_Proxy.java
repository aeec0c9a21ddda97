/*
 * Holds one static method that creates a MyAccountModule; the private constructor prevents
 * instances of the holder.
 */
package fr.torrolix.izneo.ui.my_account;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountModule_Proxy {
  private MyAccountModule_Proxy() {
  }

  public static MyAccountModule newInstance() {
    return new MyAccountModule();
  }
}
