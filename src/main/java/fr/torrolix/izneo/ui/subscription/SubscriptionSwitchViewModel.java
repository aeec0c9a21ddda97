/*
 * Holds the switch state as an observable boolean that starts checked, so bound views can watch
 * it, and passes about clicks on to the listener given at construction.
 */
package fr.torrolix.izneo.ui.subscription;

import androidx.databinding.ObservableBoolean;

public class SubscriptionSwitchViewModel {

    public interface SubscriptionSwitchViewModelListener {
        void onSubscriptionAboutClicked();
    }

    private final SubscriptionSwitchViewModelListener mListener;

    public ObservableBoolean subscriptionSwitchChecked = new ObservableBoolean(true);

    public SubscriptionSwitchViewModel(SubscriptionSwitchViewModelListener listener) {
        mListener = listener;
    }

    public void onSubscriptionAboutClicked() {
        mListener.onSubscriptionAboutClicked();
    }
}
