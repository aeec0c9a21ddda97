/*
 * Injects a Session into a BaseViewModel's mSession field: create wraps a Session provider, and
 * injectMembers passes the provider's value to the static injectMSession, which can also be called
 * directly.
 */
package fr.torrolix.izneo;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
    private final Provider<Session> mSessionProvider;

    public BaseViewModel_MembersInjector(Provider<Session> mSessionProvider) {
        this.mSessionProvider = mSessionProvider;
    }

    public static MembersInjector<BaseViewModel> create(Provider<Session> mSessionProvider) {
        return new BaseViewModel_MembersInjector(mSessionProvider);
    }

    /**
     * The provider is asked again on every injection, so whether view models share one Session
     * depends on that provider.
     */
    public void injectMembers(BaseViewModel instance) {
        injectMSession(instance, this.mSessionProvider.get());
    }

    public static void injectMSession(BaseViewModel instance, Session mSession) {
        instance.mSession = mSession;
    }
}
