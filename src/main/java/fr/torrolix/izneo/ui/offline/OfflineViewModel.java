/*
 * Holds state for the offline screen. init injects the session, then sets isSubscription only when
 * a user is connected, that user has a subscription and the stored subscription switch is on. The
 * refresh action is forwarded through the fragment to its host activity.
 */
package fr.torrolix.izneo.ui.offline;

import androidx.databinding.ObservableBoolean;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.databinding.OfflineFragmentBinding;
import fr.torrolix.izneo.di.offline.DaggerOfflineComponent;

import javax.inject.Inject;

public class OfflineViewModel {

    public final ObservableBoolean isSubscription = new ObservableBoolean(false);

    @Inject
    protected Session mSession;
    private OfflineFragment mFragment;

    /**
     * Must run before onRefreshClicked, which reads mFragment.
     */
    public void init(OfflineFragment fragment, OfflineFragmentBinding binding) {
        mFragment = fragment;
        DaggerOfflineComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build()
                .inject(this);

        // The && chain short-circuits, so getConnectedUser is called only once isConnected is
        // true, and preferences are read last.
        isSubscription.set(mSession.isConnected()
                && mSession.getConnectedUser().hasSubscription()
                && PreferencesHelper.retrieveSubscriptionSwitch(mFragment.requireContext()));
    }

    public void onRefreshClicked() {
        mFragment.getInterface().onRefreshFromOffline();
    }
}
