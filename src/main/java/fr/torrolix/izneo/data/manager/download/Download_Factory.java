/*
 * Dagger Factory that builds a new Download through its no-argument constructor on each get call;
 * create returns one shared factory, held in a nested holder class.
 */
package fr.torrolix.izneo.data.manager.download;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Download_Factory implements Factory<Download> {
  @Override
  public Download get() {
    return newInstance();
  }

  public static Download_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Download newInstance() {
    return new Download();
  }

  private static final class InstanceHolder {
    private static final Download_Factory INSTANCE = new Download_Factory();
  }
}
