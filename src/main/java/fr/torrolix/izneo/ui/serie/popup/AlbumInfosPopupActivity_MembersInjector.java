/*
 * Writes a Session and an ApiServiceV8 straight into the fields of an AlbumInfosPopupActivity. One
 * route is an instance built with two providers, whose injectMembers pulls a fresh value from each
 * provider on every call. The other is the pair of static setters, used directly by a caller that
 * already holds the values, as the popup activity component does.
 */
package fr.torrolix.izneo.ui.serie.popup;

import dagger.MembersInjector;

import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

public final class AlbumInfosPopupActivity_MembersInjector implements MembersInjector<AlbumInfosPopupActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<ApiServiceV8> mApiServiceV8Provider;

  public AlbumInfosPopupActivity_MembersInjector(
      Provider<Session> mSessionProvider, Provider<ApiServiceV8> mApiServiceV8Provider) {
    this.mSessionProvider = mSessionProvider;
    this.mApiServiceV8Provider = mApiServiceV8Provider;
  }

  public static MembersInjector<AlbumInfosPopupActivity> create(
      Provider<Session> mSessionProvider, Provider<ApiServiceV8> mApiServiceV8Provider) {
    return new AlbumInfosPopupActivity_MembersInjector(mSessionProvider, mApiServiceV8Provider);
  }

  @Override
  public void injectMembers(AlbumInfosPopupActivity instance) {
    // Session goes in before the API service. Because get() runs on every injection, the
    // providers' own scoping decides whether injected values are shared.
    injectMSession(instance, mSessionProvider.get());
    injectMApiServiceV8(instance, mApiServiceV8Provider.get());
  }

  public static void injectMSession(AlbumInfosPopupActivity instance, Session mSession) {
    // A plain field write with no null check. The field must be visible in this package for this
    // to compile.
    instance.mSession = mSession;
  }

  public static void injectMApiServiceV8(AlbumInfosPopupActivity instance,
      ApiServiceV8 mApiServiceV8) {
    instance.mApiServiceV8 = mApiServiceV8;
  }
}
