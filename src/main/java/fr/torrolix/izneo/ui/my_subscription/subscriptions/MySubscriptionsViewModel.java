/*
 * Builds the display state for the user's subscriptions screen. On construction it injects the
 * session and converter. If a user is signed in with a subscription list, it then gives the
 * recycler configuration a vertical layout manager and an adapter over the converted rows, and
 * sets the count text. Data is read once, so later changes to the user's subscriptions show only
 * in a new instance. A static helper sets a text view to a subscription type's title.
 */
package fr.torrolix.izneo.ui.my_subscription.subscriptions;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.binding.field.RecyclerConfiguration;
import fr.torrolix.izneo.data.binding.ObservableString;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.data.subscription.SubscriptionType;
import fr.torrolix.izneo.di.my_subscription.DaggerMySubscriptionComponent;
import fr.torrolix.izneo.ui.adapter.SubscriptionsToAdapterItemsConverter;

import javax.inject.Inject;

public class MySubscriptionsViewModel {

    /**
     * Stays unset when there is no connected user or no subscription list, because loadData then
     * sets nothing.
     */
    public final RecyclerConfiguration recyclerConfiguration;
    public final ObservableString numberOfSubscriptions;

    @Inject
    SubscriptionsToAdapterItemsConverter converter;

    @Inject
    Session session;

    private final Fragment mFragment;

    public MySubscriptionsViewModel(Fragment fragment) {
        recyclerConfiguration = new RecyclerConfiguration();
        numberOfSubscriptions = new ObservableString();
        mFragment = fragment;
        // Injection must come before loadData, which reads session and converter, and both are
        // null until this line runs.
        DaggerMySubscriptionComponent.builder().applicationComponent(IzneoApplication.getApplicationComponent()).build().inject(this);
        loadData();
    }

    private void loadData() {
        User user = session.getConnectedUser();
        // With no user or a null list nothing is set: the recycler gets no adapter and the count
        // keeps its initial value. An empty list still passes and gives a count of 0.
        if (user != null && user.getSubscriptions() != null) {
            recyclerConfiguration.setLayoutManager(new LinearLayoutManager(mFragment.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerConfiguration.setAdapter(new MySubscriptionsAdapter(converter.convert(user.getSubscriptions())));
            // The count is the number of subscriptions, not the size of the converted list: with 3
            // subscriptions the format string receives 3.
            numberOfSubscriptions.set(mFragment.getString(R.string.subscription_number_of_subs_format, user.getSubscriptions().size()));
        }
    }

    public static void configureRecyclerView(TextView nonSubView, @Nullable SubscriptionType subscriptionType) {
        // A null type leaves the view's current text unchanged.
        if (subscriptionType != null) {
            nonSubView.setText(subscriptionType.getTitle(nonSubView.getContext()));
        }
    }

}
