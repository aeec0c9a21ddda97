/*
 * Fills the two injected fields of MySubscriptionsViewModel from providers. injectMembers takes
 * one Session and one converter from their providers and assigns them through the static setters.
 * These write the package-private fields directly, so this class must stay in the view model's
 * package.
 */
package fr.torrolix.izneo.ui.my_subscription.subscriptions;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.ui.adapter.SubscriptionsToAdapterItemsConverter;

import javax.inject.Provider;

public final class MySubscriptionsViewModel_MembersInjector
    implements MembersInjector<MySubscriptionsViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<SubscriptionsToAdapterItemsConverter> converterProvider;

  public MySubscriptionsViewModel_MembersInjector(Provider<Session> sessionProvider,
      Provider<SubscriptionsToAdapterItemsConverter> converterProvider) {
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
  }

  public static MembersInjector<MySubscriptionsViewModel> create(
      Provider<Session> sessionProvider,
      Provider<SubscriptionsToAdapterItemsConverter> converterProvider) {
    return new MySubscriptionsViewModel_MembersInjector(sessionProvider, converterProvider);
  }

  @Override
  public void injectMembers(MySubscriptionsViewModel instance) {
    // Each call asks the providers again, and whether they return shared instances depends on how
    // they are scoped.
    injectSession(instance, sessionProvider.get());
    injectConverter(instance, converterProvider.get());
  }

  /**
   * Assigns with no null check, so a null session is stored as is and fails later in loadData.
   */
  public static void injectSession(MySubscriptionsViewModel instance, Session session) {
    instance.session = session;
  }

  public static void injectConverter(
      MySubscriptionsViewModel instance,
      SubscriptionsToAdapterItemsConverter converter) {
    instance.converter = converter;
  }
}
