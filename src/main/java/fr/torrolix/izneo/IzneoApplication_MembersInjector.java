/*
 * Fills an IzneoApplication's mSession and download fields from two providers. The create method
 * and the constructor take the Session provider first, then the Download provider. injectMembers
 * fetches one value from each and assigns it through the static inject methods, which can also be
 * called directly with ready values.
 */
package fr.torrolix.izneo;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class IzneoApplication_MembersInjector implements MembersInjector<IzneoApplication> {
    private final Provider<Download> downloadProvider;
    private final Provider<Session> mSessionProvider;

    public IzneoApplication_MembersInjector(Provider<Session> mSessionProvider, Provider<Download> downloadProvider) {
        this.mSessionProvider = mSessionProvider;
        this.downloadProvider = downloadProvider;
    }

    public static MembersInjector<IzneoApplication> create(Provider<Session> mSessionProvider, Provider<Download> downloadProvider) {
        return new IzneoApplication_MembersInjector(mSessionProvider, downloadProvider);
    }

    /**
     * The Session is fetched and assigned before the Download provider is asked, so a failing
     * Download provider leaves mSession already set.
     */
    public void injectMembers(IzneoApplication instance) {
        injectMSession(instance, this.mSessionProvider.get());
        injectDownload(instance, this.downloadProvider.get());
    }

    public static void injectMSession(IzneoApplication instance, Session mSession) {
        instance.mSession = mSession;
    }

    public static void injectDownload(IzneoApplication instance, Download download) {
        instance.download = download;
    }
}
