/*
 * Creates EditProfileModule instances through a static method; the private constructor keeps the
 * holder itself from being instantiated.
 */
package fr.torrolix.izneo.ui.edit_profile;

public final class EditProfileModule_Proxy {
  private EditProfileModule_Proxy() {
  }

  public static EditProfileModule newInstance() {
    return new EditProfileModule();
  }
}
