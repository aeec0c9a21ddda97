/*
 * Dagger factory for the converter: create hands out one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a new converter on every call.
 */
package fr.torrolix.izneo.ui.adapter;

import dagger.internal.Factory;

public final class SubscriptionsToAdapterItemsConverter_Factory implements Factory<SubscriptionsToAdapterItemsConverter> {
  @Override
  public SubscriptionsToAdapterItemsConverter get() {
    return newInstance();
  }

  public static SubscriptionsToAdapterItemsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsToAdapterItemsConverter newInstance() {
    return new SubscriptionsToAdapterItemsConverter();
  }

  private static final class InstanceHolder {
    private static final SubscriptionsToAdapterItemsConverter_Factory INSTANCE = new SubscriptionsToAdapterItemsConverter_Factory();
  }
}
