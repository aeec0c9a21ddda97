/*
 * Sets IzneoApplication's mSession field from a Session provider when the component injects the
 * application.
 */
package fr.torrolix.izneo.root;

import dagger.MembersInjector;

import fr.torrolix.izneo.session.Session;

import javax.inject.Provider;

public final class IzneoApplication_MembersInjector implements MembersInjector<IzneoApplication> {
  private final Provider<Session> mSessionProvider;

  public IzneoApplication_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<IzneoApplication> create(Provider<Session> mSessionProvider) {
    return new IzneoApplication_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(IzneoApplication instance) {

    // Takes a Session from the provider on each injection, so whether repeated injections share an
    // instance depends on that provider.
    injectMSession(instance, mSessionProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares
   * IzneoApplication's package.
   */
  public static void injectMSession(IzneoApplication instance, Session mSession) {

    instance.mSession = mSession;
  }
}
