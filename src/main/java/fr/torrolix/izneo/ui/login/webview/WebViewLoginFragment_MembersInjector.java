/*
 * Writes an API service and a session into a WebViewLoginFragment's fields. injectMembers pulls
 * one value from each Provider per call, while the static setters let a caller that already holds
 * the values assign them directly. The fields are set without accessors, so they must be visible
 * from this package.
 */
package fr.torrolix.izneo.ui.login.webview;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

public final class WebViewLoginFragment_MembersInjector
    implements MembersInjector<WebViewLoginFragment> {
  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  private final Provider<Session> mSessionProvider;

  public WebViewLoginFragment_MembersInjector(
      Provider<ApiServiceV8> mApiServiceV8Provider, Provider<Session> mSessionProvider) {
    this.mApiServiceV8Provider = mApiServiceV8Provider;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<WebViewLoginFragment> create(
      Provider<ApiServiceV8> mApiServiceV8Provider, Provider<Session> mSessionProvider) {
    return new WebViewLoginFragment_MembersInjector(mApiServiceV8Provider, mSessionProvider);
  }

  /**
   * Calls get() on both providers for every instance, API service first, so whatever each Provider
   * returns on that call is what lands in the fragment.
   */
  @Override
  public void injectMembers(WebViewLoginFragment instance) {
    injectMApiServiceV8(instance, mApiServiceV8Provider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMApiServiceV8(WebViewLoginFragment instance,
      ApiServiceV8 mApiServiceV8) {
    instance.mApiServiceV8 = mApiServiceV8;
  }

  public static void injectMSession(WebViewLoginFragment instance, Session mSession) {
    instance.mSession = mSession;
  }
}
