/*
 * Gives a public static way to create the package-private EditProfileModule.
 */
package fr.torrolix.izneo.di.edit_profile;

public final class EditProfileModule_Proxy {
  private EditProfileModule_Proxy() {
  }

  public static EditProfileModule newInstance() {
    return new EditProfileModule();
  }
}
