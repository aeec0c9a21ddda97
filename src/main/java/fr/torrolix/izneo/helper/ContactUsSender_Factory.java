/*
 * Dagger factory for ContactUsSender: create returns one shared stateless factory, while get and
 * newInstance each build a new ContactUsSender on every call.
 */
package fr.torrolix.izneo.helper;

import dagger.internal.Factory;

public final class ContactUsSender_Factory implements Factory<ContactUsSender> {
  private static final ContactUsSender_Factory INSTANCE = new ContactUsSender_Factory();

  @Override
  public ContactUsSender get() {
    return new ContactUsSender();
  }

  public static ContactUsSender_Factory create() {
    return INSTANCE;
  }

  public static ContactUsSender newInstance() {
    return new ContactUsSender();
  }
}
